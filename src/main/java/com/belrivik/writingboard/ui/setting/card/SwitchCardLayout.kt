/*
 * Draws a fixed-height card with a title on the left and a switch on the right. The switch shows
 * only the checked value passed in and reports each tap through onCheckedChange. Unless the caller
 * then passes a new value, the switch stays where it was.
 */
package com.belrivik.writingboard.ui.setting.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight

/** A titled card with one switch; the caller holds the state and gets each change back. */
@Composable
fun SwitchCardLayout(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    colors: CardColors,
    modifier: Modifier = Modifier
) {
    // The 85 dp height is fixed, so every switch card in a list is the same size whatever its
    // title.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .height(85.dp),
        colors = colors,
        border = BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
    ) {
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width the switch does not need, so a long title
            // wraps instead of pushing the switch off the card.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        }
    }
}
