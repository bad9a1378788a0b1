/*
 * Renders the settings switch card for allowing multiple lines. Its checked state is read from
 * allowMultipleLines on each recomposition, and toggles go to AllowMultipleLinesChange with the
 * same context, state and clickAction.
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

internal class AllowMultipleLinesSwitch(
    private val cardColors: CardColors,
    private val allowMultipleLines: MutableState<Boolean>,
    private val context: Context,
    private val clickAction: MutableState<Boolean>
) {
    /**
     * Invoked as an operator with a LazyItemScope argument, so callers run it from inside a lazy
     * list item.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SwitchCardLayout(
            stringResource(R.string.allow_multiple_lines),
            allowMultipleLines.value,
            AllowMultipleLinesChange(context, allowMultipleLines, clickAction),
            cardColors
        )
    }
}
