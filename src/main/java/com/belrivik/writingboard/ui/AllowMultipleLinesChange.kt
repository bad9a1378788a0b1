/*
 * Callback for a boolean toggle that stores the new value in allowMultipleLines, passes it to
 * setting under "allow_multiple_lines", and then raises clickAction.
 */
package com.belrivik.writingboard.ui

import android.content.Context
import androidx.compose.runtime.MutableState

class AllowMultipleLinesChange(
    private val context: Context,
    private val allowMultipleLines: MutableState<Boolean>,
    private val clickAction: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        allowMultipleLines.value = checked
        setting.writeSwitchState("allow_multiple_lines", context, checked)
        clickAction.value = true
    }
}
