/*
 * Handles a vibrate segment choice: stores the index, passes it to
 * setting.writeSegmentedButtonState under "vibrate_settings", then sets clickAction to true.
 */
package com.belrivik.writingboard.ui

import android.content.Context
import androidx.compose.runtime.MutableState

internal class VibrateChange(
    private val context: Context,
    private val vibrate: MutableState<Int>,
    private val clickAction: MutableState<Boolean>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        vibrate.value = index
        setting.writeSegmentedButtonState("vibrate_settings", context, index)
        clickAction.value = true
    }
}
