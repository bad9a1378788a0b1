/*
 * Builds the settings card for the button style, with three options and a switch for
 * always-visible text. Both callbacks write to the same settings object and set the same click
 * flag. The selected option, the expanded state and the switch state are read from that object
 * each time the card is composed.
 */
package com.belrivik.writingboard.ui.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import com.belrivik.writingboard.R
import com.belrivik.writingboard.ui.setting.card.ExtraButtonCardLayout
import com.belrivik.writingboard.ui.setting.data.SettingOption

class ButtonStyleItem(private val set : SettingOption, private val cardColors: CardColors, private val clickAction: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The expanded flag comes from the <= 1 test, so index 0 (hide) or 1 (default) gives true
        // and index 2 (bottom bar) gives false.
        ExtraButtonCardLayout(
                title = stringResource(R.string.button_style),
                options = listOf(R.string.button_hide, R.string.default_string, R.string.button_bottom_bar),
                selectedOption = set.buttonStyle(),
                colors = cardColors,
                expanded = set.buttonStyle() <= 1,
                switchText = stringResource(R.string.always_visible_text),
                checked = set.alwaysVisibleText(),
                onCheckedChange = AlwaysVisibleAction(set, clickAction),
                onOptionSelected = ButtonStyleAction(set, clickAction) // the selected index, from zero to two
        )

    }
}
