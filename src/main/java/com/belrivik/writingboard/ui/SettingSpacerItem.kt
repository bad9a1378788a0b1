/*
 * Draws a fixed 5 dp vertical gap in a lazy list, applied after any modifier the caller passes.
 */
package com.belrivik.writingboard.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.SettingSpacerItem(modifier: Modifier) {
    Spacer(modifier = modifier.height(height = 5.dp))
}
