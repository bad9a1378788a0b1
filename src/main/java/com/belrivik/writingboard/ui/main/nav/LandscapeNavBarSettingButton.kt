/*
 * Landscape variant of the settings icon button: each click sends ButtonClickType.Setting to
 * onClickType, and readEditButton sets the top gap rather than the start gap.
 */
package com.belrivik.writingboard.ui.main.nav

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LandscapeNavBarSettingButton(
    readEditButton: Boolean,
    onClickType: (ButtonClickType) -> Unit
) {
    OutlinedButton(
        onClick = { onClickType(ButtonClickType.Setting) },
        modifier = Modifier.padding(8.dp)
            .then(Modifier.padding(top = if (readEditButton) 16.dp else 0.dp)),
        shape = RoundedCornerShape(5.dp),
        content = {
            Icon(
                imageVector = Icons.Outlined.Settings,
                contentDescription = "setting",
            )
        }
    )
}
