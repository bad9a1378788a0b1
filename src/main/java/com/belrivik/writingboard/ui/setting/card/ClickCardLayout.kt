/*
 * Draws a bordered card whose whole inner area runs the `intent` callback when tapped, with a text
 * label at the top left and an icon pushed to the right edge. The screen width from
 * `LocalConfiguration` decides the card height and where the icon sits. The caller's `modifier` is
 * the start of every chain here, so whatever it sets is applied again on each element.
 */
package com.belrivik.writingboard.ui.setting.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belrivik.writingboard.R
import com.belrivik.writingboard.ui.theme.ThemeColor
import com.belrivik.writingboard.ui.theme.themeColor

@Composable
fun ClickCardLayout(
    intent: () -> Unit,
    text: String,
    painter: Int,
    contentDescription: String,
    colors: CardColors,
    modifier: Modifier = Modifier
) {
    // Narrow screens get a taller card so wrapped text still fits
    var heightModifier: Modifier = modifier
    // For example, a 360dp-wide screen gets 110dp and a 400dp-wide one gets 85dp.
    heightModifier = if (LocalConfiguration.current.screenWidthDp < 368) {
        heightModifier.height(110.dp)
    } else {
        heightModifier.height(85.dp)
    }
    // On narrow screens the icon is pinned to the top instead of centered
    var paddingModifier: Modifier = modifier
    // This cutoff is wider than the height cutoff, so at 380dp the card keeps 85dp but the icon
    // still moves to the top.
    paddingModifier = if(LocalConfiguration.current.screenWidthDp < 392) {
        paddingModifier.padding(top = 10.dp, end = 10.dp).wrapContentHeight(Alignment.Top)
    } else {
        paddingModifier.padding(end = 27.dp)
    }
    // The border always uses the theme's primary colour, whatever `colors` the caller passes in.
    val border = BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
    // The 16dp padding comes before the height, so the fixed height applies to the card inside
    // that outer margin.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .then(heightModifier),
        colors = colors,
        border = border
    ) {
        // Taps anywhere inside the card reach the callback, but taps on the outer 16dp margin do
        // not.
        Box(
            modifier
                .fillMaxSize()
                .clickable(onClick = intent),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = text,
                modifier = modifier
                    .padding(16.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // `fillMaxSize` followed by `wrapContentWidth(End)` puts the icon against the right
            // edge, and the padding chain then sets its gap from that edge.
            Icon(
                painter = painterResource(id = painter),
                contentDescription = contentDescription,
                modifier = modifier
                    .fillMaxSize()
                    .wrapContentWidth(Alignment.End)
                    .then(paddingModifier)
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The two-line label shows how wrapped text fits the card.
    val colors = CardDefaults.cardColors(
        containerColor = themeColor(theme = ThemeColor.CardColor)
    )
    ClickCardLayout(intent = {}, text = "test\ntest", painter = R.drawable.ic_launcher_foreground, contentDescription = "About", colors = colors)
}
