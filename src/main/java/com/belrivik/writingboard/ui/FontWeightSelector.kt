/*
 * Settings row for choosing font weight from three segmented options. The chosen index goes to
 * fontWeight and to setting under "font_weight", and clickAction is raised. Unlike the font style
 * row, this row launches no widget refresh.
 */
package com.belrivik.writingboard.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.belrivik.writingboard.R
import com.belrivik.writingboard.ui.component.setting.SegmentedButtonCardLayout

@Composable
fun LazyItemScope.FontWeightSelector(
    cardColors: CardColors,
    fontWeight: MutableState<Int>,
    context: Context,
    clickAction: MutableState<Boolean>
) {
    // Option positions are the stored values: thin is 0, normal is 1 and thick is 2.
    SegmentedButtonCardLayout(
        title = stringResource(R.string.font_weight),
        options = listOf(R.string.thin, R.string.normal, R.string.thick),
        selectedIndex = fontWeight.value,
        cardColors = cardColors,
        onSelectionChange = {
            fontWeight.value = it
            setting.writeSegmentedButtonState("font_weight", context, it)
            clickAction.value = true
        }
    )
}
