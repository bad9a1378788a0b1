/*
 * Draws two full-width touch strips, each inside a tooltip: an 80 dp one for settings and a 120 dp
 * one for edit. Each strip is a Spacer, and its modifier is picked from the boolean flags. When a
 * strip's manual flag is true, the strip is transparent and a tap runs its callback. When the flag
 * is false, the strip is painted in a colour and takes no taps. No state is held here; the caller
 * supplies every flag and callback.
 */
package com.belrivik.writingboard.ui.main.nav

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belrivik.writingboard.R
import com.belrivik.writingboard.ui.component.TextTooltipBox
import com.belrivik.writingboard.ui.theme.purpleForManual
import com.belrivik.writingboard.ui.theme.redForManual

@Composable
fun HideStyle(
    onClickSetting            : () -> Unit,
    onClickEdit               : () -> Unit,
    editButton                : Boolean,
    readIsOffEditButtonManual : Boolean,
    readIsOffButtonManual     : Boolean,
    modifier                  : Modifier = Modifier,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Touch area of the hidden settings button
        val area = modifier.fillMaxWidth().height(80.dp)
        TextTooltipBox(stringResource(R.string.settings)) {
            // With readIsOffButtonManual true, a tap runs onClickSetting; with it false, the strip
            // shows redForManual and does nothing on tap.
            Spacer(
                if (readIsOffButtonManual) modifier
                    .pointerInput(Unit) { detectTapGestures(onTap = { onClickSetting() }) }
                    .then(area)
                else modifier
                    .background(redForManual)
                    .then(area)
            )
        }
    }
    Column(verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.Start) {
        // Touch area of the hidden edit button
        val area = modifier.fillMaxWidth().height(120.dp)
        TextTooltipBox(stringResource(R.string.edit)) {
            // Three cases: editButton false yields the bare modifier with no height, so the strip
            // is neither drawn nor tappable. With editButton true, readIsOffEditButtonManual true
            // gives a transparent tappable strip, and false gives a purple 120 dp strip with no
            // tap handler.
            Spacer(
                if (readIsOffEditButtonManual && editButton) modifier
                    .pointerInput(Unit) { detectTapGestures(onTap = { onClickEdit() }) }
                    .then(area)
                else if (!readIsOffEditButtonManual && editButton) modifier
                    .background(purpleForManual)
                    .then(area)
                else modifier
            )
        }
    }
}
