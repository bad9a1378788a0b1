package com.belrivik.writingboard.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.belrivik.writingboard.R
import com.belrivik.writingboard.ui.component.setting.SwitchCardLayout

/**
 * Switch card; initialChecked is read from editButton on every recomposition, and toggles go to
 * EditButtonChange with the same editButton and clickAction.
 */
class EditButtonSwitch(
    private val cardColors: CardColors,
    private val editButton: MutableState<Boolean>,
    private val context: Context,
    private val clickAction: MutableState<Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        SwitchCardLayout(
            mainTitle = stringResource(R.string.edit_writingboard_button),
            initialChecked = editButton.value,
            onCheckedChange = EditButtonChange(context, editButton, clickAction),
            containerColor = cardColors
        )
    }
}
