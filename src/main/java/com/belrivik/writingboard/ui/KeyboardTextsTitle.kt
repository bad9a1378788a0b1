/*
 * Heading for the settings list that shows the keyboard_texts_action string in the theme's
 * tertiary color, at 18sp and extra-bold.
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

@Composable
fun LazyItemScope.KeyboardTextsTitle(modifier: Modifier) {
    // Padding is added after the caller's modifier, so that modifier is kept and the 18dp start
    // and 16dp top insets apply on top of it.
    Text(
        text = stringResource(R.string.keyboard_texts_action),
        modifier = modifier.padding(start = 18.dp, top = 16.dp),
        color = MaterialTheme.colorScheme.tertiary,
        fontSize = 18.sp,
        fontWeight = FontWeight.ExtraBold
    )
}
