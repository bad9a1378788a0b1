/*
 * Outlined nav-bar button with a fixed text label; each click passes ButtonClickType.Edit to
 * onClickType, leaving the action to the caller.
 */
package com.belrivik.writingboard.ui.main.nav

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun DefaultNavBarEditButton(onClickType: (ButtonClickType) -> Unit) {
    OutlinedButton(
        onClick = { onClickType(ButtonClickType.Edit) },
        modifier = Modifier.padding(10.dp).then(Modifier.padding(end = 16.dp)),
        shape = RoundedCornerShape(5.dp),
        content = { Text(text = "编辑") }
    )
}
