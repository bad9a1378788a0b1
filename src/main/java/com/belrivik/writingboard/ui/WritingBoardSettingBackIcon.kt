/*
 * Draws the back arrow, labelled with the back string, only while scrolled is true. When scrolled
 * is false nothing is emitted, so the caller's content is empty.
 */
package com.belrivik.writingboard.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.belrivik.writingboard.R

class WritingBoardSettingBackIcon(
    private val scrolled: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        if (scrolled.value) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_back),
                contentDescription = stringResource(R.string.back)
            )
        }
    }
}
