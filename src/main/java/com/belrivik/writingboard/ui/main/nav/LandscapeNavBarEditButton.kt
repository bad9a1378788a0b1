/*
 * Draws the side bar's outlined edit button with 5dp rounded corners and the landscape edit icon
 * from NavBarStyleIcons; its click handler is built by LandscapeNavBarEditAction from the shared
 * onClickType handler.
 */
package com.belrivik.writingboard.ui.main.nav

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LandscapeNavBarEditButton(onClickType: (ButtonClickType) -> Unit) {
    // Reports ButtonClickType.Edit; 8dp all round as the other side bar buttons.
    OutlinedButton(
        onClick = LandscapeNavBarEditAction(onClickType),
        modifier = Modifier.padding(8.dp),
        shape = RoundedCornerShape(5.dp),
        content = NavBarStyleIcons.landscapeEditIcon
    )
}
