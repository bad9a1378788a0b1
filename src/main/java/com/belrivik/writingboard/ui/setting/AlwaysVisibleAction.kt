/*
 * A switch callback that saves the always-visible text choice into the settings and then sets the
 * shared click flag to true.
 */
package com.belrivik.writingboard.ui.setting

import androidx.compose.runtime.MutableState

import com.belrivik.writingboard.ui.setting.data.SettingOption

class AlwaysVisibleAction(private val set: SettingOption, private val clickAction: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        set.alwaysVisibleText(checked)
        clickAction.value = true
    }
}
