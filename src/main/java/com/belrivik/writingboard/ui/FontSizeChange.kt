/*
 * Handles a font size pick: the chosen segment index goes into fontSize, is written through
 * setting under the key font_size, and clickAction is set true.
 */
package com.belrivik.writingboard.ui

import android.content.Context
import androidx.compose.runtime.MutableState

class FontSizeChange(
    private val context: Context,
    private val fontSize: MutableState<Int>,
    private val clickAction: MutableState<Boolean>
) : (Int) -> Unit {
    override fun invoke(newSelectedIndex: Int) {
        fontSize.value = newSelectedIndex
        setting.writeSegmentedButtonState("font_size", context, newSelectedIndex)
        clickAction.value = true
    }
}
