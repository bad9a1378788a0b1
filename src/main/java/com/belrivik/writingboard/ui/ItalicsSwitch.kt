/*
 * Settings row with a switch for italic text. Toggling it updates italics, hands the new state to
 * setting under "italics", and raises clickAction.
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

@Composable
fun LazyItemScope.ItalicsSwitch(
    cardColors: CardColors,
    italics: MutableState<Boolean>,
    context: Context,
    clickAction: MutableState<Boolean>
) {
    // checked is read from italics, so the shown state follows that shared state and not a local
    // copy.
    SwitchCardLayout(
        value = stringResource(R.string.font_italics),
        checked = italics.value,
        onCheckedChange = {
            italics.value = it
            setting.writeSwitchState("italics", context, it)
            clickAction.value = true
        },
        cardColors = cardColors
    )
}
