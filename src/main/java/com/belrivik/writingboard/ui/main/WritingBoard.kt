/*
 * Composes the board screen as a themed full-size box: the scrolling text, shown only while
 * textState.boardVisible, and above it one of three button layouts chosen by the stored button
 * style. Every layout reports through one ButtonClickHandler, built from the view model's
 * doneAction, the navigation to settings, the settings and the view. The list state,
 * screenController and maxValue are remembered here and shared with the scroll content and the
 * after-scroll sync.
 */
package com.belrivik.writingboard.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.navigation.NavController
import com.belrivik.writingboard.NavRoute
import com.belrivik.writingboard.ui.WritingBoardViewModel
import com.belrivik.writingboard.ui.component.layout.ManualLayout
import com.belrivik.writingboard.ui.main.nav.HideStyle
import com.belrivik.writingboard.ui.main.nav.LayoutButton
import com.belrivik.writingboard.ui.main.nav.NavBarStyle
import com.belrivik.writingboard.ui.setting.data.SettingOption
import com.belrivik.writingboard.ui.theme.ThemeColor
import com.belrivik.writingboard.ui.theme.themeColor

/** The board screen: the text, and the buttons of the chosen style over it. */
@Composable
fun WritingBoard(navController: NavController, viewModel: WritingBoardViewModel) {
    // Not remembered, so a new SettingOption is made on each recomposition of this screen.
    val set = SettingOption(LocalContext.current)
    val view = LocalView.current
    val textState = viewModel.textState
    val scrollState = rememberLazyListState()
    val screenController = remember { mutableStateOf(false) }
    val maxValue = remember { mutableIntStateOf(0) }
    val onClickSetting = { navController.navigate(NavRoute.Setting.name) }
    val onClickType = ButtonClickHandler(viewModel::doneAction, viewModel, onClickSetting, set, view)

    // Keyed on isScrollInProgress, the effect restarts at every scroll start and stop, and it
    // syncs only on the stop.
    LaunchedEffect(scrollState.isScrollInProgress) {
        if (!scrollState.isScrollInProgress) syncScreenControllerAfterScroll(scrollState, maxValue, screenController)
    }
    Box(Modifier.fillMaxSize().background(themeColor(ThemeColor.BoardColor)), propagateMinConstraints = true) {
        // The text is composed before the buttons, so the Box draws the buttons over it.
        if (textState.boardVisible) {
            WritingBoardScrollContent(viewModel, Modifier, scrollState, textState, set, screenController, view)()
        }
        when (set.buttonStyle()) {
            0 -> {
                // Remembered, so these flags are read only when this branch first composes: the
                // manual starts shown unless it was turned off, or while the edit button is on and
                // its own manual was not turned off.
                val manual = remember {
                    mutableStateOf(!set.offButtonManual() || (set.editButton() && !set.offEditButtonManual()))
                }
                HideStyle(
                    onClickSetting = onClickSetting,
                    onClickEdit = FeedbackEditAction(viewModel, set, view),
                    editButton = set.editButton(),
                    readIsOffEditButtonManual = set.offEditButtonManual(),
                    readIsOffButtonManual = set.offButtonManual(),
                )
                if (manual.value) ManualLayout(set.editButton()) {
                    set.offButtonManual(true)
                    if (set.editButton()) set.offEditButtonManual(true)
                    manual.value = false
                }
            }
            // Both layouts take the same five arguments; the fourth is textState's editButtonState
            // and the fifth the stored edit button setting, matching LayoutButton's editButton and
            // readEditButton.
            1 -> LayoutButton(textState.isEditing, onClickType, set.cleanAllText(), textState.editButtonState, set.editButton())
            else -> NavBarStyle(textState.isEditing, onClickType, set.cleanAllText(), textState.editButtonState, set.editButton())
        }
    }
}
