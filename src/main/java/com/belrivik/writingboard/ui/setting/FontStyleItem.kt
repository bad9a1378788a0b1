/*
 * Adds a font-style card offering monospace, default, serif and cursive. Like the other setting
 * items, a pick is written to the setting option and raises the shared change flag. It also sets a
 * local flag that brings an effect into composition; the effect refreshes every placed
 * WritingBoardWidget through Glance, then clears that flag.
 */
package com.belrivik.writingboard.ui.setting

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CardColors
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.glance.appwidget.updateAll
import com.belrivik.writingboard.R
import com.belrivik.writingboard.glance.WritingBoardWidget
import com.belrivik.writingboard.ui.setting.card.SegmentedButtonCardLayout
import com.belrivik.writingboard.ui.setting.data.SettingOption

@Suppress("FunctionName")
internal fun LazyListScope.FontStyleItem(
    option: SettingOption,
    cardColors: CardColors,
    clickAction: MutableState<Boolean>,
    context: Context,
) {
    // The refresh flag is remembered inside this item, so it lasts only while the item stays
    // composed.
    item {
        // update all widget
        val onClickSet = remember { mutableStateOf(false) }

        SegmentedButtonCardLayout(
            title = stringResource(id = R.string.font_style),
            options = listOf(
                R.string.monospace,
                R.string.default_string,
                R.string.serif,
                R.string.cursive
            ),
            selectedOption = option.fontStyle(),
            colors = cardColors
        ) {
            option.fontStyle(it)
            clickAction.value = true
            onClickSet.value = true
        }

        // the font style further works in glanceAppWidget
        if (onClickSet.value) {
            // A constant key is enough here because clearing the flag removes the effect from
            // composition. The next pick composes it anew and starts a fresh launch.
            LaunchedEffect(key1 = true) {
                WritingBoardWidget().updateAll(context)
                // The flag is cleared only after updateAll returns, so picks made while a refresh
                // is running do not start a second one.
                onClickSet.value = false
            }
        }
    }
}
