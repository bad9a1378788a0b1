/*
 * Builds a segmented card for choosing one of three themes, with the current index read from the
 * settings object. Selecting an option runs ThemeSelectedAction, which saves the index, calls the
 * screen update and sets the shared click flag.
 */
package com.belrivik.writingboard.ui.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import com.belrivik.writingboard.R
import com.belrivik.writingboard.ui.setting.card.SegmentedButtonCardLayout
import com.belrivik.writingboard.ui.setting.data.SettingOption

class ThemeItem(private val set : SettingOption, private val cardColors : CardColors, private val clickAction : MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
                // The order of the options list fixes the stored index: light is 0, default is 1
                // and distinct is 2.
                SegmentedButtonCardLayout(
                    title = stringResource(R.string.choose_theme),
                    options = listOf(R.string.light_color, R.string.default_string, R.string.distinct),
                    selectedOption = set.theme(),
                    colors = cardColors,
                    onOptionSelected = ThemeSelectedAction(set, clickAction) // the selected index, from zero to two
                )
    }
}
