/*
 * A settings card with a title, a single-choice row of segmented buttons whose labels come from
 * string resource ids, and, when expanded, a labelled switch. The caller holds the selected index
 * and the switch state. Taps report back through onOptionSelected with the button's index and
 * through onCheckedChange. The card's height moves between 120dp and 180dp as expanded changes,
 * and a private preview renders SegmentedButtonCardLayout with sample options.
 */
package com.belrivik.writingboard.ui.setting.card

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belrivik.writingboard.R
import com.belrivik.writingboard.ui.theme.ThemeColor
import com.belrivik.writingboard.ui.theme.themeColor

@Composable
fun ExtraButtonCardLayout(
    modifier: Modifier = Modifier,
    title: String,
    options: List<Int>,
    selectedOption: Int,
    colors: CardColors,
    expanded: Boolean,
    switchText: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onOptionSelected: (Int) -> Unit
) {
    // The height depends on expanded: 180dp when true and 120dp when false. animateContentSize
    // comes before the height, so a switch between the two sizes animates with a spring of damping
    // ratio 0.75 and stiffness 400.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(spring(0.75f, 400f))
            .padding(16.dp)
            .then(if (expanded) modifier.height(180.dp) else modifier.height(120.dp)),
        colors = colors,
        border = BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
    ) {
        Column(modifier.fillMaxSize()) {
            //标题文字
            Text(
                modifier = modifier
                    .padding(16.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                text = title,
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )

            //分段按钮
            Box(modifier = modifier.padding(16.dp, 0.dp, 16.dp, 16.dp).wrapContentWidth(Alignment.CenterHorizontally)) {
                SingleChoiceSegmentedButtonRow(
                    modifier = modifier
                        .height(43.dp)
                        .fillMaxWidth()
                ) {
                    // selectedOption is matched against the position in options, not against the
                    // resource id. A value outside 0 until options.size leaves no button selected.
                    // itemShape(index, options.size) rounds only the two outer ends of the row.
                    // With three options, tapping the middle button calls onOptionSelected(1).
                    options.forEachIndexed { index, option ->
                        SegmentedButton(
                            selected = index == selectedOption,
                            onClick = { onOptionSelected(index) },
                            shape = SegmentedButtonDefaults.itemShape(index, options.size),
                            modifier = modifier.fillMaxSize()
                        ) {
                            // Each option is a string resource id, so the label is looked up in
                            // the current locale on every composition.
                            Text(
                                text = stringResource(option),
                                fontSize = 10.sp,
                                textAlign = TextAlign.Justify
                            )
                        }
                    }
                }
            }

            //动态加载
            if (expanded) {
                // The label and the switch share one Box. The switch fills the box and
                // wrapContentWidth(Alignment.End) pushes it to the right, so the label stays at
                // the start of the same line.
                Box(modifier = modifier.fillMaxSize()) {

                    //开关标题文字
                    Text(
                        modifier = modifier.padding(16.dp, 0.dp, 16.dp, 16.dp),
                        text = switchText,
                        color = MaterialTheme.colorScheme.secondary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold
                    )

                    // The switch shows only the checked value the caller passes in. A toggle
                    // changes nothing here until the caller sends back the new value.
                    Switch(
                        modifier= modifier
                            .fillMaxSize()
                            .padding(16.dp, 0.dp, 16.dp, 16.dp)
                            .wrapContentWidth(Alignment.End),
                        checked = checked,
                        onCheckedChange = onCheckedChange
                    )
                }
            } else {
                // When collapsed, no switch row is composed, so the 120dp card holds only the
                // title and the buttons.
                Box {}
            }
        }
    }
}

//预览
@Preview
@Composable
private fun Preview() {
    // The container colour comes from the theme's card colour.
    val colors = CardDefaults.cardColors(
        containerColor = themeColor(ThemeColor.CardColor)
    )
    var theme = 0
    // The preview passes three copies of the app name resource as options, with theme as the
    // selected value and the colors above.
    SegmentedButtonCardLayout(
        title = "test",
        options = listOf(
            R.string.app_name,
            R.string.app_name,
            R.string.app_name
        ),
        selectedOption = theme,
        colors = colors
    ) {
        theme = it
    }
}
