/*
 * Renders an outlined button with 5dp rounded corners. Each click forwards ButtonClickType.Done to
 * the constructor's callback, and invoking the instance emits the composable.
 */
package com.belrivik.writingboard.ui.main.nav

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class LandscapeNavBarDoneButton(
    private val onClickType: (ButtonClickType) -> Unit,
) {

    @Composable
    operator fun invoke() {
        // The two paddings stack, giving 10dp at the top and sides and 26dp (10 + 16) at the
        // bottom.
        val modifier = Modifier
            .padding(10.dp)
            .padding(bottom = 16.dp)
        OutlinedButton(
            onClick = { onClickType(ButtonClickType.Done) },
            modifier = modifier,
            shape = RoundedCornerShape(5.dp),
            content = {
                Text(
                    text = "完成",
                    modifier = Modifier,
                )
            })
    }
}
