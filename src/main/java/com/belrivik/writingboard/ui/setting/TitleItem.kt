/*
 * Draws the app heading in the tertiary theme color, at 18 sp and extra bold, in two forms. One is
 * an extension that adds the heading as its own lazy-list item. The other is a class whose invoke
 * renders a different string with more top padding.
 */
package com.belrivik.writingboard.ui.setting

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belrivik.writingboard.R

/**
 * Uses the caller's modifier plus 18 dp of start padding and 16 dp of top padding.
 */
internal fun LazyListScope.TitleItem(
    modifier: Modifier
) {
    item {
        Text(
            text = stringResource(id = R.string.writingboard),
            modifier = modifier.padding(start = 18.dp, top = 16.dp),
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 18.sp,
            fontWeight = FontWeight.ExtraBold
        )
    }
}

/**
 * The modifier is fixed at construction, so every call on one instance draws with the same base
 * modifier and the same padding.
 */
class TitleItem(private val modifier: Modifier) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
                // The 32 dp top padding is twice that of the list-item form.
                Text(
                    text = stringResource(R.string.writingboard_app),
                    modifier = modifier.padding(start = 18.dp, top = 32.dp),
                    color = MaterialTheme.colorScheme.tertiary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.ExtraBold
                )
    }

}
