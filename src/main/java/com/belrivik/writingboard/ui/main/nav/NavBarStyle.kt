/*
 * Draws the app's navigation bar, either as a strip along the bottom or, in landscape, as a column
 * on the right. NavBarStyle picks the layout from landscapeMode and passes the same four flags and
 * the click callback to DefaultNavBar or LandscapeNavBar. Each bar layers conditional button
 * columns over one Surface. Which of the settings, edit, done and clean buttons appear, and where,
 * depends only on isEditing, editButton, readEditButton and readCleanAllText. Each button
 * composable receives the onClickType callback.
 */
package com.belrivik.writingboard.ui.main.nav

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belrivik.writingboard.R
import com.belrivik.writingboard.ui.component.TextTooltipBox
import com.belrivik.writingboard.ui.theme.ThemeColor
import com.belrivik.writingboard.ui.theme.isLandscape
import com.belrivik.writingboard.ui.theme.themeColor

/**
 * 导航栏样式. 横屏时显示在右侧, 否则显示在底部.
 */
@Composable
fun NavBarStyle(
    isEditing: Boolean,
    onClickType: (ButtonClickType) -> Unit,
    readCleanAllText: Boolean,
    editButton: Boolean,
    readEditButton: Boolean,
    modifier: Modifier = Modifier,
    landscapeMode: Boolean = isLandscape()
) {
    // The bottom arrangement pins the portrait bar to the lower edge of this full-size column; in
    // landscape the inner Row fills the whole area instead.
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // 非横屏时显示底部导航栏, 横屏时显示侧边导航栏
        if (!landscapeMode) {
            DefaultNavBar(isEditing, onClickType, editButton, readEditButton, readCleanAllText)
        } else {
            // End arrangement with Top alignment places the fixed-width landscape bar flush
            // against the right edge, starting from the top.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                LandscapeNavBar(isEditing, onClickType, editButton, readEditButton, readCleanAllText)
            }
        }
    }
}

/**
 * Portrait bar, 55 dp tall while editing and 70 dp otherwise unless the caller passes a height.
 * Example: with isEditing false, readEditButton true and editButton false, settings shows at the
 * start and edit at the end. With isEditing true and readCleanAllText true, done shows at the end
 * and clean in the center.
 */
@Composable
private fun DefaultNavBar(
    isEditing: Boolean,
    onClickType: (ButtonClickType) -> Unit,
    editButton: Boolean,
    readEditButton: Boolean,
    readCleanAllText: Boolean,
    height: Dp = if (isEditing) 55.dp else 70.dp
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .shadow(7.dp)
//只需要消耗点击事件, 不需要处理.
            .pointerInput(Unit) {
                detectTapGestures { }
            },
        color = themeColor(ThemeColor.NavigationBarColor),
    ) {
        if (!isEditing) {
            // Settings is hidden while editing. It sits at the start when readEditButton leaves
            // room for the edit button on the other side, and is centered otherwise.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start.takeIf { readEditButton } ?: Alignment.CenterHorizontally,
            ) {
                TextTooltipBox(stringResource(R.string.settings)) {
                    DefaultNavBarSettingButton(readEditButton, onClickType)
                }
            }
        }

        // Edit needs readEditButton set and editButton clear. When not editing, this makes edit
        // and done take turns in the same end slot rather than both showing.
        if (readEditButton && !editButton)
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                TextTooltipBox(stringResource(R.string.edit)) {
                    DefaultNavBarEditButton(onClickType)
                }
            }

        // Done takes the end slot whenever editing is in progress or editButton is set.
        if (editButton || isEditing) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                TextTooltipBox(stringResource(R.string.done)) {
                    DefaultNavBarDoneButton(onClickType)
                }
            }
        }

        // Clean is offered only while editing and only when readCleanAllText allows it. It is
        // centered, because settings is hidden in this state and done holds the end.
        if (isEditing && readCleanAllText) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TextTooltipBox(stringResource(R.string.clean_all_texts_button)) {
                    DefaultNavBarCleanButton(onClickType)
                }
            }

        }
    }
}

/**
 * Landscape bar, 88 dp wide and full height, with the same visibility rules as the portrait bar
 * mapped onto the vertical axis. Settings sits at the top, or is centered when readEditButton is
 * false. Edit and done sit at the bottom, and clean sits in the middle.
 */
@Composable
private fun LandscapeNavBar(
    isEditing: Boolean,
    onClickType: (ButtonClickType) -> Unit,
    editButton: Boolean,
    readEditButton: Boolean,
    readCleanAllText: Boolean,
    width: Dp = 88.dp
) {
    Surface(
        modifier = Modifier
            .fillMaxHeight()
            .width(width)
            .shadow(7.dp)
            .pointerInput(Unit) {
                // Same empty tap detector as the portrait bar, so taps on blank parts of the side
                // bar stop here instead of reaching the content underneath.
                detectTapGestures { }
            },
        color = themeColor(ThemeColor.NavigationBarColor),
    ) {
        if (!isEditing) {
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Top.takeIf { readEditButton }
                    ?: Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                TextTooltipBox(stringResource(R.string.settings)) {
                    LandscapeNavBarSettingButton(readEditButton, onClickType)
                }
            }
        }

        if (readEditButton && !editButton)
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                TextTooltipBox(stringResource(R.string.edit)) {
                    LandscapeNavBarEditButton(onClickType)
                }
            }

        if (editButton || isEditing) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                TextTooltipBox(stringResource(R.string.done)) {
                    LandscapeNavBarDoneButtonCompact(onClickType)()
                }
            }
        }

        if (isEditing && readCleanAllText) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                TextTooltipBox(stringResource(R.string.clean_all_texts_button)) {
                    LandscapeNavBarCleanButton(onClickType)()
                }
            }
        }
    }
}

/**
 * Renders the portrait, non-editing case with readEditButton false, which gives a 70 dp bar
 * holding only a centered settings button.
 */
@Preview
@Composable
private fun NavBarStylePreview() {
    NavBarStyle(onClickType = { },
        isEditing = false,
        readCleanAllText = false,
        editButton = false,
        readEditButton = false,
        landscapeMode = false)
}
