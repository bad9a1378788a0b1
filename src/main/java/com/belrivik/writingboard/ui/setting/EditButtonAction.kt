/*
 * A switch callback that stores whether the edit button is enabled and then sets the shared click
 * flag to true.
 */
package com.belrivik.writingboard.ui.setting

import androidx.compose.runtime.MutableState

import com.belrivik.writingboard.ui.setting.data.SettingOption

class EditButtonAction(private val set: SettingOption , private val clickAction: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        set.editButton(checked)
        clickAction.value = true
    }
}
