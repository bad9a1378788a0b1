/*
 * Shows the vibrate settings card as three labelled segments, with the selection read from vibrate
 * and each choice sent to VibrateChange.
 */
package com.belrivik.writingboard.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belrivik.writingboard.R
import com.belrivik.writingboard.ui.component.setting.SegmentedButtonCardLayout

internal class VibrateSelector(
    private val cardColors: CardColors,
    private val vibrate: MutableState<Int>,
    private val context: Context,
    private val clickAction: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Label ids go in the order disable, default_string, more. If the selection index follows
        // this order, picking more stores 2. Reading vibrate.value here re-renders the selection
        // after each change.
        SegmentedButtonCardLayout(
            Modifier,
            stringResource(R.string.vibrate_settings),
            listOf(R.string.disable, R.string.default_string, R.string.more),
            vibrate.value,
            cardColors,
            VibrateChange(context, vibrate, clickAction)
        )
    }
}
