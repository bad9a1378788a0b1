/*
 * Shows the disable-auto-save settings card: a switch with a title from resources that starts at
 * disableAutoSave and sends its toggles to DisableAutoSaveChange.
 */
package com.belrivik.writingboard.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.belrivik.writingboard.R
import com.belrivik.writingboard.ui.component.setting.SwitchCardLayout

internal class DisableAutoSaveSwitch(
    private val cardColors: CardColors,
    private val disableAutoSave: MutableState<Boolean>,
    private val context: Context,
    private val clickAction: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The arguments are positional, so they must follow SwitchCardLayout's parameter order.
        // Reading disableAutoSave.value here makes the card recompose after each toggle.
        SwitchCardLayout(
            stringResource(R.string.disable_auto_save),
            disableAutoSave.value,
            DisableAutoSaveChange(context, disableAutoSave, clickAction),
            cardColors
        )
    }
}
