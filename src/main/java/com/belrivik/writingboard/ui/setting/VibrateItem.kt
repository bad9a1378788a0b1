/*
 * Lazy-list row for the vibration setting. It shows a segmented-button card with three labelled
 * choices and reads the current choice from option.vibrate(). Selections are routed through
 * VibrateAction, which shares clickAction with this item.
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

class VibrateItem(
    private val option: SettingOption,
    private val cardColors: CardColors,
    private val clickAction: MutableState<Boolean>
) {
    /**
     * The trailing lambda builds a new VibrateAction for each selection and forwards the reported
     * Int as is. The labels are resource ids in a fixed order: disable, default, more.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // The first (modifier) parameter keeps its default, so the rest is passed by name
        SegmentedButtonCardLayout(
            title = stringResource(R.string.vibrate_settings),
            options = listOf(R.string.disable, R.string.default_string, R.string.more),
            selectedOption = option.vibrate(), colors = cardColors
        ) { it: Int -> VibrateAction(option, clickAction).invoke(it) }
    }
}
