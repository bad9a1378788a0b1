/*
 * Builds the font size card as a three-option segmented button. The selected segment comes from
 * fontSize, and changes go to FontSizeChange with the same state and clickAction.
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

class FontSizeSelector(
    private val cardColors: CardColors,
    private val fontSize: MutableState<Int>,
    private val context: Context,
    private val clickAction: MutableState<Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Indices follow the list order, so 0 is small, 1 is medium and 2 is large; picking large
        // passes 2 to FontSizeChange.
        SegmentedButtonCardLayout(
            mainTitle = stringResource(R.string.font_size),
            buttonTextList = listOf(R.string.small, R.string.medium, R.string.large),
            currentSelectedIndex = fontSize.value,
            containerColor = cardColors,
            onIndexChange = FontSizeChange(context, fontSize, clickAction)
        )
    }
}
