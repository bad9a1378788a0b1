/*
 * Handles a toggle of the clean-all-text switch: it updates the shared state, writes the value
 * through setting, then flags clickAction.
 */
package com.belrivik.writingboard.ui

import android.content.Context
import androidx.compose.runtime.MutableState

class CleanAllTextChange(
    private val context: Context,
    private val cleanAllText: MutableState<Boolean>,
    private val clickAction: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(newChecked: Boolean) {
        cleanAllText.value = newChecked
        setting.writeSwitchState("clean_all_text", context, newChecked)
        // clickAction is set to true on every toggle, whether the switch went on or off.
        clickAction.value = true
    }
}
