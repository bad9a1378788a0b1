/*
 * Toggle handler for the disable-auto-save switch. It sets the state first, then writes under
 * "disable_auto_save" and raises clickAction.
 */
package com.belrivik.writingboard.ui

import android.content.Context
import androidx.compose.runtime.MutableState

internal class DisableAutoSaveChange(
    private val context: Context,
    private val disableAutoSave: MutableState<Boolean>,
    private val clickAction: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        disableAutoSave.value = checked
        setting.writeSwitchState("disable_auto_save", context, checked)
        clickAction.value = true
    }
}
