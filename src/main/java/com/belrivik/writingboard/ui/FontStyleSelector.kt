/*
 * Settings row that offers four font styles as a segmented button. A selection writes the index to
 * fontStyle and to setting under "font_style", and raises clickAction. It also sets a local flag,
 * so the next recomposition launches a one-off effect that refreshes every WritingBoardWidget.
 */
package com.belrivik.writingboard.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.glance.appwidget.updateAll
import com.belrivik.writingboard.R
import com.belrivik.writingboard.glance.WritingBoardWidget
import com.belrivik.writingboard.ui.component.setting.SegmentedButtonCardLayout

@Composable
fun LazyItemScope.FontStyleSelector(
    cardColors: CardColors,
    fontStyle: MutableState<Int>,
    context: Context,
    clickAction: MutableState<Boolean>
) {
    // Local flag, remembered across recompositions, that gates the widget refresh below.
    val onClick = remember { mutableStateOf(false) }
    // Option positions are the stored values, so picking serif stores 2 and cursive stores 3.
    SegmentedButtonCardLayout(
        title = stringResource(R.string.font_style),
        options = listOf(
            R.string.monospace,
            R.string.default_string,
            R.string.serif,
            R.string.cursive
        ),
        selectedIndex = fontStyle.value,
        cardColors = cardColors,
        onSelectionChange = {
            fontStyle.value = it
            setting.writeSegmentedButtonState("font_style", context, it)
            clickAction.value = true
            onClick.value = true
        }
    )
    // Refresh the home screen widgets so they pick up the new font style
    if (onClick.value) {
        // The effect is in composition only while onClick is true. Clearing the flag drops the
        // effect, so the next selection adds it again and the refresh runs again.
        LaunchedEffect(true) {
            WritingBoardWidget().updateAll(context)
            onClick.value = false
        }
    }
}
