/*
 * Switch callback: stores the multiple-lines choice in option, then raises the shared click flag.
 */
package com.belrivik.writingboard.ui.setting

import androidx.compose.runtime.MutableState
import com.belrivik.writingboard.ui.setting.data.SettingOption

internal class AllowMultipleLinesAction(
    private val option: SettingOption,
    private val clickAction: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        option.allowMultipleLines(checked)
        // The flag is set only after storing, so code reacting to it finds the option already
        // updated.
        clickAction.value = true
    }
}
