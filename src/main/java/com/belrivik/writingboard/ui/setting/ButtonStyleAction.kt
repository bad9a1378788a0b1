/*
 * An option callback that stores the chosen button style index in the settings and then sets the
 * shared click flag to true.
 */
package com.belrivik.writingboard.ui.setting

import androidx.compose.runtime.MutableState

import com.belrivik.writingboard.ui.setting.data.SettingOption

class ButtonStyleAction(private val set: SettingOption, private val clickAction: MutableState<Boolean>) : (Int) -> Unit {
    override fun invoke(index: Int) {
        set.buttonStyle(index)
        clickAction.value = true
    }
}
