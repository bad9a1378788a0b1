/*
 * Shows a settings card whose two buttons ask the launcher to pin either the text-only or the
 * default Glance widget. A click only sets one of two remembered flags. The next composition sees
 * the flag, marks the caller's clickAction state and starts a LaunchedEffect, which makes the
 * suspend pin request and then clears the flag. The caller owns clickAction and reads it to learn
 * that a request was made; this class only ever sets it to true.
 */
package com.belrivik.writingboard.ui.setting

import android.content.Context
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.belrivik.writingboard.R
import com.belrivik.writingboard.glance.WritingBoardTextOnlyWidgetReceiver
import com.belrivik.writingboard.glance.WritingBoardWidgetReceiver
import com.belrivik.writingboard.ui.setting.card.DoubleButtonCard

/**
 * Card with two buttons that ask the launcher to pin one of two Glance widgets.
 */
class WidgetCardItem(
    private val cardColors: CardColors,
    private val clickAction: MutableState<Boolean>,
    private val context: Context
) {
    /**
     * The instance is drawn by invoking it. Both flags are remembered here, so they survive
     * recomposition but start false again when the card leaves composition.
     */
    @Composable
    operator fun invoke() {
        // True from a click on the text-only button until its pin request returns.
        var textOnlyRequest by remember {
            mutableStateOf(false)
        }
        var widgetRequest by remember {
            mutableStateOf(false)
        }
        DoubleButtonCard(
            title = stringResource(R.string.request_widget),
            text1 = stringResource(R.string.text_only),
            text1ActionWhenOnClick = { textOnlyRequest = true },
            text2 = stringResource(R.string.default_string),
            text2ActionWhenOnClick = { widgetRequest = true },
            containerColor = cardColors
        )
        // clickAction is set before the pin request. The flag is cleared once the request is made,
        // so the effect stays in composition until then and each click issues one request.
        if (textOnlyRequest) {
            // This is written during composition on every pass while the flag is true, not just
            // once per click.
            clickAction.value = true
            // requestPinGlanceAppWidget is a suspend call, so it needs a coroutine. The constant
            // key starts it once per entry into composition.
            LaunchedEffect(true) {
                // request add widget
                GlanceAppWidgetManager(context).requestPinGlanceAppWidget(
                    WritingBoardTextOnlyWidgetReceiver::class.java
                )
                textOnlyRequest = false
            }
        }
        if (widgetRequest) {
            clickAction.value = true
            // Same flow as above, for the default widget receiver.
            LaunchedEffect(true) {
                // request add widget
                GlanceAppWidgetManager(context).requestPinGlanceAppWidget(
                    WritingBoardWidgetReceiver::class.java
                )
                widgetRequest = false
            }
        }
    }
}
