/*
 * Shows one card with two buttons, each asking the launcher to pin a Glance widget through a
 * different receiver. Each button raises its own remembered flag. While a flag is up, composition
 * marks clickAction and starts a coroutine that makes the pin request, then lowers the flag again.
 * The Context passed in is used to build the GlanceAppWidgetManager.
 */
package com.belrivik.writingboard.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.belrivik.writingboard.R
import com.belrivik.writingboard.glance.WritingBoardTextOnlyWidgetReceiver
import com.belrivik.writingboard.glance.WritingBoardWidgetReceiver
import com.belrivik.writingboard.ui.component.setting.DoubleButtonCard

@Composable
internal fun LazyItemScope.RequestWidgetSettingItem(
    cardColors: CardColors,
    clickAction: MutableState<Boolean>,
    context: Context
) {
    val showTextOnlyWidgetAlertDialog = remember {
        mutableStateOf(false)
    }
    val showWidgetAlertDialog = remember {
        mutableStateOf(false)
    }
    val title = stringResource(R.string.request_widget)
    val leftText = stringResource(R.string.text_only)
    // Keyed on the state object, so recompositions reuse the same lambda while that state stays
    // the same.
    val onLeftButtonClick: () -> Unit =
        remember(showTextOnlyWidgetAlertDialog) {
            {
                showTextOnlyWidgetAlertDialog.value = true
            }
        }
    val rightText = stringResource(R.string.default_string)
    val onRightButtonClick: () -> Unit = remember(showWidgetAlertDialog) { { showWidgetAlertDialog.value = true } }
    DoubleButtonCard(Modifier, title, leftText, onLeftButtonClick, rightText, onRightButtonClick, cardColors)
    if (showTextOnlyWidgetAlertDialog.value) {
        // Set during composition on every pass while the flag is up, not from the click itself.
        clickAction.value = true
        // The constant key starts the effect only when this branch enters composition. Lowering
        // the flag removes it, so a later click starts a fresh request.
        LaunchedEffect(true) {
            val glanceAppWidgetManager = GlanceAppWidgetManager(context)
            glanceAppWidgetManager.requestPinGlanceAppWidget(
                receiver = WritingBoardTextOnlyWidgetReceiver::class.java
            )
            // Cleared once the request is made, so one click makes one pin request.
            showTextOnlyWidgetAlertDialog.value = false
        }
    }
    if (showWidgetAlertDialog.value) {
        clickAction.value = true
        LaunchedEffect(true) {
            val glanceAppWidgetManager = GlanceAppWidgetManager(context)
            glanceAppWidgetManager.requestPinGlanceAppWidget(
                receiver = WritingBoardWidgetReceiver::class.java
            )
            showWidgetAlertDialog.value = false
        }
    }
}
