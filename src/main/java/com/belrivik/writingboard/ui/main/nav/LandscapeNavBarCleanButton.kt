/*
 * Draws an outlined button with 5dp rounded corners. Each tap passes ButtonClickType.Clean to the
 * callback given to the constructor. Calling the instance itself emits the composable.
 */
package com.belrivik.writingboard.ui.main.nav

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class LandscapeNavBarCleanButton(
    private val onClickType: (ButtonClickType) -> Unit,
) {

    @Composable
    operator fun invoke() {
        // The chained paddings add up: 10dp on every side, plus 16dp more at the end, so the end
        // gap is 26dp.
        val modifier = Modifier
            .padding(10.dp)
            .padding(end = 16.dp)
        OutlinedButton(
            onClick = { onClickType(ButtonClickType.Clean) },
            modifier = modifier,
            shape = RoundedCornerShape(5.dp),
        ) {
            Text(
                text = "清空",
                modifier = Modifier,
            )
        }
    }
}
