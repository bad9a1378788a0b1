/*
 * Draws a fixed 5dp vertical gap between rows of the settings list.
 */
package com.belrivik.writingboard.ui.setting

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SpacerItem(private val modifier: Modifier) {
    /**
     * The height is appended after the caller's modifier, so any size that modifier already sets
     * constrains the 5dp.
     */
    @Composable
    operator fun LazyItemScope.invoke() = Spacer(modifier = modifier.height(5.dp))
}
