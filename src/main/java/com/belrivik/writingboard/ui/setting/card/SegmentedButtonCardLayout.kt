/*
 * Draws a settings card with a title above a single-choice row of segmented buttons, one button
 * per string resource id in options. Selection works by position: the button whose index equals
 * selectedOption is shown as selected, and a click sends that index to onOptionSelected. The
 * caller holds the selection state and must pass the new index back in for the highlight to move.
 */
package com.belrivik.writingboard.ui.setting.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The values in options are used only as label resource ids. selectedOption is an index into
 * options, so a value outside 0 until options.size leaves every button unselected.
 */
@Composable
fun SegmentedButtonCardLayout(
    modifier: Modifier = Modifier,
    title: String,
    options: List<Int>,
    selectedOption: Int,
    colors: CardColors,
    onOptionSelected: (Int) -> Unit
) {
    // The outline is 2dp wide and takes the theme's primary color.
    val border = BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
    // The card has a fixed height of 120dp inside 16dp of outer padding, so the title and the
    // button row must both fit within that height.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .height(120.dp),
        colors = colors,
        border = border
    ) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = modifier
                    .padding(16.dp)
                    .wrapContentHeight(align = Alignment.CenterVertically),
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
            // The box fills the space below the title, and the wrapContent modifiers place the row
            // at the bottom of that space, centered horizontally.
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .wrapContentWidth(align = Alignment.CenterHorizontally)
                    .wrapContentHeight(align = Alignment.Bottom),
                contentAlignment = Alignment.TopStart
            ) {
                SingleChoiceSegmentedButtonRow(
                    modifier = modifier
                        .height(43.dp)
                        .fillMaxWidth()
                ) {
                    // itemShape(index, options.size) rounds only the outer ends of the row; with
                    // three options, index 0 gets the rounded start and index 2 the rounded end.
                    // Tapping the second button sends 1 to onOptionSelected.
                    options.forEachIndexed { index, option ->
                        SegmentedButton(
                            selected = index == selectedOption,
                            onClick = {
                                onOptionSelected(index)
                            },
                            shape = SegmentedButtonDefaults.itemShape(index, options.size),
                            modifier = modifier
                                .fillMaxSize(),
                            label = {
                                Text(
                                    text = stringResource(id = option),
                                    textAlign = TextAlign.Justify,
                                    fontSize = 10.sp
                                )
                            }
                        )
                    }
                }
            }

        }
    }
}
