/*
 * Adds a font-size card to a settings lazy list. A segmented button with small, medium and large
 * labels shows the current value read from the setting option. Picking one writes it back and
 * raises the shared change flag.
 */
package com.belrivik.writingboard.ui.setting

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CardColors
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.belrivik.writingboard.R
import com.belrivik.writingboard.ui.setting.card.SegmentedButtonCardLayout
import com.belrivik.writingboard.ui.setting.data.SettingOption

@Suppress("FunctionName")
internal fun LazyListScope.FontSizeItem(
    option: SettingOption,
    cardColors: CardColors,
    clickAction: MutableState<Boolean>,
) {
    item {
        SegmentedButtonCardLayout(
            title = stringResource(id = R.string.font_size),
            options = listOf(R.string.small, R.string.medium, R.string.large),
            selectedOption = option.fontSize(),
            colors = cardColors,
        ) {
            option.fontSize(it)
            // This only ever sets the flag to true; clearing it is left to whoever owns it.
            clickAction.value = true
        }
    }
}
