/*
 * Switch callback: stores the auto-save-disabled choice in option, then raises the shared click
 * flag.
 */
package com.belrivik.writingboard.ui.setting

import androidx.compose.runtime.MutableState
import com.belrivik.writingboard.ui.setting.data.SettingOption

internal class DisableAutoSaveAction(
    private val option: SettingOption,
    private val clickAction: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        option.disableAutoSave(checked)
        // The flag is set last, so anything reacting to it sees the updated option.
        clickAction.value = true
    }
}
