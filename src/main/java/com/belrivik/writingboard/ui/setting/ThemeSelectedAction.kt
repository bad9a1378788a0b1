/*
 * An option callback that saves the theme index, then calls NavScreen.updateScreen, then sets the
 * shared click flag to true, in that order.
 */
package com.belrivik.writingboard.ui.setting

import androidx.compose.runtime.MutableState

import com.belrivik.writingboard.NavScreen
import com.belrivik.writingboard.ui.setting.data.SettingOption

class ThemeSelectedAction(private val set: SettingOption, private val clickAction : MutableState<Boolean>) : (Int) -> Unit {
    override fun invoke(index: Int) {
        set.theme(index)
        NavScreen.updateScreen()
        clickAction.value = true
    }
}
