/*
 * Adds an italics switch card to the settings list. The switch shows the italics value read from
 * the setting option. Each toggle writes the new checked state back to the option and sets the
 * shared change flag to true.
 */
package com.belrivik.writingboard.ui.setting

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CardColors
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.belrivik.writingboard.R
import com.belrivik.writingboard.ui.setting.card.SwitchCardLayout
import com.belrivik.writingboard.ui.setting.data.SettingOption

@Suppress("FunctionName")
internal fun LazyListScope.ItalicsItem(
    option: SettingOption,
    cardColors: CardColors,
    clickAction: MutableState<Boolean>,
) {
    item {
        SwitchCardLayout(
            title = stringResource(id = R.string.font_italics),
            checked = option.italics(),
            onCheckedChange = {
                option.italics(it)
                clickAction.value = true
            },
            colors = cardColors
        )
    }
}
