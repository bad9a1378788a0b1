/*
 * Builds a switch card for the edit button setting. It reads the checked state from the settings
 * object and passes an EditButtonAction, which writes the new value back and sets the shared click
 * flag.
 */
package com.belrivik.writingboard.ui.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import com.belrivik.writingboard.R
import com.belrivik.writingboard.ui.setting.card.SwitchCardLayout
import com.belrivik.writingboard.ui.setting.data.SettingOption

class EditButtonItem(private val set: SettingOption, private val cardColors: CardColors, private val clickAction: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
                // The title is looked up from a string resource, so it follows the device
                // language.
                SwitchCardLayout(title = stringResource(R.string.edit_writingboard_button),
                    checked = set.editButton(),
                    onCheckedChange = EditButtonAction(set, clickAction),
                    colors = cardColors)
    }
}
