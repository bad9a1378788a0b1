/*
 * Draws an empty gap 1dp high between settings rows. The height is chained onto the caller's
 * modifier, so width and other modifiers come from the caller.
 */
package com.belrivik.writingboard.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.SettingSpacer(modifier: Modifier) {
    Spacer(modifier = modifier.height(1.dp))
}
