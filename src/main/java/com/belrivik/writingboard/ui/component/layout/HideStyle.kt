/*
 * Draws two full-width overlay strips, an 80dp one at the top and a 120dp one at the bottom, each
 * in its own Column. Stored switches decide whether each strip is an invisible tap target or a
 * coloured strip. Taps set flags on the shared ValueState: the top strip sets onClickSetting and
 * the bottom strip sets editAction.
 */
package com.belrivik.writingboard.ui.component.layout

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belrivik.writingboard.classes.ValueState
import com.belrivik.writingboard.settingState
import com.belrivik.writingboard.ui.theme.purpleForManual
import com.belrivik.writingboard.ui.theme.redForManual

/**
 *
 * @param modifier Modifier
 */
@Composable
fun HideStyle(context: Context, modifier: Modifier = Modifier) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the flags set
    // below reach other composables under that owner.
    val state = viewModel<ValueState>()
    // Read once here and reused by both bottom-strip conditions.
    val isEditButton = settingState.readSwitchState("edit_button", context = context)
    // 上方覆盖层
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val topModifier = modifier
            .fillMaxWidth()
            .height(80.dp)
        Spacer(
            modifier = if (settingState.readSwitchState("off_button_manual", context = context)) {
                // The Unit key keeps the tap detector running across recompositions instead of
                // restarting it.
                modifier.pointerInput(Unit) {
                    detectTapGestures(onTap = {
                        state.onClickSetting = true
                    })
                }.then(topModifier)
            } else {
                // With the switch off, the strip is only painted red and takes no taps.
                modifier.background(color = redForManual).then(topModifier)
            }
        )
    }
    // 下方覆盖层
    Column(
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        val bottomModifier = modifier
            .fillMaxWidth()
            .height(120.dp)
        Spacer(
            modifier = if (settingState.readSwitchState("off_editButton_manual", context = context) && isEditButton) {
                modifier.pointerInput(Unit) {
                    detectTapGestures(onTap = {
                        state.editAction = true
                    })
                }.then(bottomModifier)
            } else {
                // For example, edit_button on with off_editButton_manual off gives a purple strip
                // with no taps, and edit_button off falls through to the bare modifier.
                if (!settingState.readSwitchState("off_editButton_manual", context = context) && isEditButton) {
                    modifier.background(purpleForManual).then(bottomModifier)
                } else {
                    // The bare modifier skips bottomModifier, so this Spacer gets none of the
                    // strip's width or height.
                    modifier
                }
            }
        )
    }
}
