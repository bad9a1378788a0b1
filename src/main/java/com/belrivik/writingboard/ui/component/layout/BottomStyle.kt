/*
 * Draws a bottom action bar over the screen's content from a shared ValueState and two saved
 * switches, "edit_button" and "clean_all_text". The bar's height and its buttons depend on whether
 * editing is in progress and on state.editButton. Each button only sets a boolean flag on the
 * shared state, and nothing in this composable resets those flags. All buttons sit in full-size
 * Columns stacked inside the Surface, so only each Column's horizontal alignment decides where its
 * button lands.
 */
package com.belrivik.writingboard.ui.component.layout

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belrivik.writingboard.classes.ValueState
import com.belrivik.writingboard.settingState
import com.belrivik.writingboard.ui.theme.themeColor

@Composable
fun BottomStyle(context: Context, modifier: Modifier = Modifier){
    // viewModel() returns the ValueState instance scoped to the current ViewModelStoreOwner, so
    // flags set here reach other composables that request it from the same owner.
    val state: ValueState = viewModel()
    // 底部展示样式
    val isEditButton = settingState.readSwitchState("edit_button",context)
    val isCleanAllText = settingState.readSwitchState("clean_all_text",context)

    // Arrangement.Bottom pins the bar to the lower edge of whatever area the caller gives this
    // composable.
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        //-----------------底栏----------------//
            var barHeight = 70.dp
            // For example, the bar is 70.dp while idle and shrinks to 55.dp once isEditing() is
            // true.
            if (state.isEditing()){
                barHeight = 55.dp
            }
        // While editing in landscape, no bar is drawn at all.
        if (!state.editingHorizontalScreen) {
            // The empty onTap handler consumes taps on the bar, so touches on the bar never reach
            // the board beneath.
            Surface(
                modifier = modifier
                    .fillMaxWidth()
                    .height(barHeight)
                    .shadow(7.dp)
                    .pointerInput(Unit) {
                        // Consume taps so they do not reach the content behind the bar
                        detectTapGestures(
                            onTap = {}
                        )
                    },
                color = themeColor("navigationBarColor")
            ) {
                // The first Column uses this full-width modifier, and the later branches reassign
                // it to full size before their Columns use it.
                var barWidth = modifier.fillMaxWidth()
                // With the edit switch on, the settings button moves to the left to leave room on
                // the right. With the switch off, it is centred.
                val spaceSetting = if (isEditButton) {
                    Alignment.Start
                } else {
                    Alignment.CenterHorizontally
                }
                // The start padding of 16.dp applies only with the Start alignment. A centred
                // button gets no offset.
                val startSize = if (isEditButton) {
                    modifier.padding(start = 16.dp)
                } else {
                    modifier.padding(start = 0.dp)
                }
                // The settings button is hidden for the whole time isEditing() is true.
                if (!state.isEditing()) {
                    Column(
                        barWidth,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = spaceSetting
                    ) {
                        OutlinedButton(
                            onClick = {
                                state.onClickSetting = true
                            },
                            modifier = modifier
                                .padding(10.dp)
                                .then(startSize),
                            shape = RoundedCornerShape(5.dp)
                        ) {}
                    }
                }
                // The edit button needs both the user setting and state.editButton to be false,
                // because it is replaced by the done button once editButton turns true.
                if (isEditButton) {
                    if (!state.editButton) {
                        barWidth = modifier.fillMaxSize()
                        Column(
                            barWidth,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.End
                        ) {
                            OutlinedButton(
                                onClick = {
                                    state.editAction = true
                                },
                                modifier = modifier
                                    .padding(10.dp)
                                    .then(modifier.padding(end = 16.dp)),
                                shape = RoundedCornerShape(5.dp)
                            ) {
                            }
                        }
                    }
                }
                // The done button appears either after the edit button was used or while editing,
                // and it takes the same right-hand slot.
                if (state.editButton || state.isEditing()) {
                    barWidth = modifier.fillMaxSize()
                    Column(
                        barWidth,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End
                    ) {
                        // One tap raises two flags, matchText and then doneAction, for the state's
                        // readers to handle.
                        OutlinedButton(
                            onClick = {
                                state.matchText = true
                                state.doneAction = true
                            },
                            modifier = modifier
                                .padding(10.dp)
                                .then(modifier.padding(end = 16.dp)),
                            shape = RoundedCornerShape(5.dp)
                        ) {
                        }
                    }
                }
                // The clear-all button is centred, so it fills the gap left by the hidden settings
                // button, and it needs both editing and the "clean_all_text" switch.
                if (state.isEditing() && isCleanAllText) {
                    barWidth = modifier.fillMaxSize()
                    Column(
                        barWidth,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        OutlinedButton(
                            onClick = {
                                state.cleanAllText = true
                            },
                            modifier = modifier
                                .padding(10.dp)
                                .then(modifier.padding(end = 16.dp)),
                            shape = RoundedCornerShape(5.dp)
                        )
                        {
                        }
                    }
                }
            }
        }
    }
}
