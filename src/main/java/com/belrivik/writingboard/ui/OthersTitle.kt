/*
 * Draws the bold "others" section heading in the theme's tertiary color at 18 sp, for use inside a
 * lazy list item.
 */
package com.belrivik.writingboard.ui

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

internal class OthersTitle(
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The padding is chained after the caller's modifier, so a caller's own 8 dp start padding
        // adds to this 18 dp, giving 26 dp.
        Text(
            stringResource(R.string.others),
            modifier.padding(start = 18.dp, top = 16.dp),
            MaterialTheme.colorScheme.tertiary,
            18.sp,
            fontWeight = FontWeight.ExtraBold
        )
    }
}
