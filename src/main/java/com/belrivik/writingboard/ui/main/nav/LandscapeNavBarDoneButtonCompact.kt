/*
 * Emits the same Done-reporting outlined button as LandscapeNavBarDoneButton, but with tighter
 * outer spacing. Calling the instance draws it, and each click passes ButtonClickType.Done to the
 * callback.
 */
package com.belrivik.writingboard.ui.main.nav

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class LandscapeNavBarDoneButtonCompact(
    private val onClickType: (ButtonClickType) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Stacked paddings give 8dp at the top and sides and 24dp (8 + 16) at the bottom, 2dp less
        // on each edge than the regular Done button.
        val modifier = Modifier
            .padding(8.dp)
            .padding(bottom = 16.dp)
        OutlinedButton(
            onClick = { onClickType(ButtonClickType.Done) },
            modifier = modifier,
            shape = RoundedCornerShape(5.dp),
            content = {
                Text(
                    text = "完成",
                    modifier = Modifier
                )
            }
        )
    }
}
