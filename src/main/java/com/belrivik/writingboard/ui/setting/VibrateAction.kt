/*
 * Segmented-button callback: passes the chosen Int unchanged to option.vibrate, then raises the
 * click flag.
 */
package com.belrivik.writingboard.ui.setting

import androidx.compose.runtime.MutableState
import com.belrivik.writingboard.ui.setting.data.SettingOption

internal class VibrateAction(private val option: SettingOption, private val clickAction: MutableState<Boolean>): (Int) -> Unit{
  override fun invoke(value: Int) {
    option.vibrate(value)
    clickAction.value = true
  }
  
}
