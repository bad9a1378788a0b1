/*
 * Draws the "about" section heading for a settings list in 18sp extra-bold text, using the theme's
 * tertiary color and inset 18dp from the start and 16dp from the top.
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

/**
 * The caller's modifier is extended rather than replaced, so the padding is added on top of
 * whatever the caller already set.
 */
class AboutTitle(
    private val modifier: Modifier,
) {
    @Composable operator fun invoke(item: LazyItemScope) {
        // stringResource resolves in the current locale, so the heading follows the app's
        // language.
        val aboutText = stringResource(R.string.about)
        Text(
            text = aboutText,
            modifier = modifier.padding(start = 18.dp, top = 16.dp),
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 18.sp,
            fontWeight = FontWeight.ExtraBold
        )
    }
}
