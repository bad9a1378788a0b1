/*
 * Shows the writing board section heading in the lazy settings list. It uses the caller's modifier
 * plus 18dp start and 16dp top padding, the tertiary theme color, and 18sp extra-bold text.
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

class WritingBoardTitle(
    private val modifier: Modifier
) {
    /**
     * The LazyItemScope receiver means it can only be called from inside a lazy list item block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Text(
            text = stringResource(R.string.writingboard),
            modifier = modifier.padding(start = 18.dp, top = 16.dp),
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 18.sp,
            fontWeight = FontWeight.ExtraBold
        )
    }
}
