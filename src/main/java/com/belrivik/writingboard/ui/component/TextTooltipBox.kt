/*
 * Wraps content in a Material 3 TooltipBox whose tooltip is a plain one holding the given text,
 * positioned by the default plain tooltip provider and driven by a tooltip state remembered for
 * this call site.
 */
package com.belrivik.writingboard.ui.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable

/** Shows text as a tooltip when the content is long-pressed. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextTooltipBox(text: String, content: @Composable () -> Unit) {
    TooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = { PlainTooltip { Text(text) } },
        state = rememberTooltipState(),
        content = content
    )
}
