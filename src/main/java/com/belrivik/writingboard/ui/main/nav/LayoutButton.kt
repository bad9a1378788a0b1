/*
 * Puts up to two small floating buttons in a 16dp-padded box, one per bottom corner, each passing
 * its ButtonClickType to onClickType. The conditions keep one button per corner: at the start,
 * Settings when not editing and Clean while editing with clean-all on; at the end, Edit or Done.
 */
package com.belrivik.writingboard.ui.main.nav

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The default button style: small round buttons in the bottom corners, shown by the same rules as
 * the bottom bar.
 */
@Composable
fun LayoutButton(
    isEditing: Boolean,
    onClickType: (ButtonClickType) -> Unit,
    readCleanAllText: Boolean,
    editButton: Boolean,
    readEditButton: Boolean,
) {
    Box(Modifier.fillMaxSize().padding(16.dp)) {
        val start = Modifier.align(Alignment.BottomStart)
        val end = Modifier.align(Alignment.BottomEnd)
        if (!isEditing) {
            SmallFloatingActionButton({ onClickType(ButtonClickType.Setting) }, start,
                content = LayoutButtonIcons.settingsIcon)
        }
        // Edit needs the edit button option and shows only while neither editButton nor isEditing
        // is set; either of those shows Done instead, so the two never overlap.
        if (readEditButton && !editButton && !isEditing) {
            SmallFloatingActionButton({ onClickType(ButtonClickType.Edit) }, end,
                content = LayoutButtonIcons.editIcon)
        }
        if (isEditing && readCleanAllText) {
            SmallFloatingActionButton({ onClickType(ButtonClickType.Clean) }, start,
                content = LayoutButtonIcons.deleteIcon)
        }
        if (editButton || isEditing) {
            SmallFloatingActionButton({ onClickType(ButtonClickType.Done) }, end,
                content = LayoutButtonIcons.doneIcon)
        }
    }
}
