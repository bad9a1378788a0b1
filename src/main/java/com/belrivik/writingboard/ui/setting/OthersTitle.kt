/*
 * Section heading for the others group, styled like KeyboardTextsActionTitle: tertiary theme
 * color, 18sp, extra-bold.
 */
package com.belrivik.writingboard.ui.setting

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belrivik.writingboard.R

class OthersTitle(private val modifier: Modifier) {
    /**
     * The 18dp start and 16dp top padding follow the caller's modifier, so they inset the text
     * within whatever that modifier already applies.
     */
    @Composable
    operator fun LazyItemScope.invoke() = Text(
        stringResource(R.string.others), modifier = modifier
            .padding(start = 18.dp, top = 16.dp),
        color = MaterialTheme.colorScheme.tertiary,
        fontSize = 18.sp, fontWeight = FontWeight.ExtraBold
    )
}
