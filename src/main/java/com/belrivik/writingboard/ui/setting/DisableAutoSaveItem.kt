/*
 * Lazy-list row for the disable-auto-save switch. Its checked state is read from option whenever
 * the row composes. Toggles go through DisableAutoSaveAction, which writes the option and raises
 * the clickAction flag this item shares with it.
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

class DisableAutoSaveItem(
    private val option: SettingOption,
    private val cardColors: CardColors,
    private val clickAction: MutableState<Boolean>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // A fresh action is created each composition, but it only wraps the same option and flag.
        SwitchCardLayout(
            stringResource(R.string.disable_auto_save),
            option.disableAutoSave(),
            onCheckedChange = DisableAutoSaveAction(option, clickAction),
            colors = cardColors
        )
    }
}
