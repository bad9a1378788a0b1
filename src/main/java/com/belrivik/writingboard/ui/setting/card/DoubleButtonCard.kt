/*
 * Draws a full-width outlined card with a title and, below it, two outlined buttons spaced evenly
 * across one row. Each button runs the lambda given for it. The card holds no state, so callers
 * such as the widget card keep whatever a click should change.
 */
package com.belrivik.writingboard.ui.setting.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A titled card with two buttons side by side, each with its own action. */
@Composable
fun DoubleButtonCard(
    modifier: Modifier = Modifier,
    title: String,
    text1: String,
    text1ActionWhenOnClick: () -> Unit,
    text2: String,
    text2ActionWhenOnClick: () -> Unit,
    containerColor: CardColors
) {
    // The caller's modifier is extended, so its own settings come before the full width and the 16
    // dp outer padding; the border always takes the theme's primary colour.
    Card(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        colors = containerColor,
        border = BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
            // SpaceEvenly leaves equal gaps before, between and after the two buttons.
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                OutlinedButton(onClick = text1ActionWhenOnClick) { Text(text1) }
                OutlinedButton(onClick = text2ActionWhenOnClick) { Text(text2) }
            }
        }
    }
}
