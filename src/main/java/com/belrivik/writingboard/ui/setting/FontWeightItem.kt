/*
 * Adds a font-weight card with thin, normal and thick choices. The segmented button shows the
 * weight read from the setting option. A pick stores the new value through that same option and
 * sets the shared change flag.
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
internal fun LazyListScope.FontWeightItem(
    option: SettingOption,
    cardColors: CardColors,
    clickAction: MutableState<Boolean>,
) {
    item {
        SegmentedButtonCardLayout(
            title = stringResource(id = R.string.font_weight),
            options = listOf(R.string.thin, R.string.normal, R.string.thick),
            selectedOption = option.fontWeight(),
            colors = cardColors
        ) {
            option.fontWeight(it)
            // This only sets the flag to true; clearing it is up to its owner.
            clickAction.value = true
        }
    }
}
