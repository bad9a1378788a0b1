/*
 * Holds four ready-made composable slots, each drawing one filled Material icon with a localized
 * content description. The RowScope receiver lets each one be passed wherever a row-scoped content
 * lambda is expected.
 */
package com.belrivik.writingboard.ui.component.layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belrivik.writingboard.R

/**
 * No tint is given, so the icon takes the surrounding content color.
 */
internal val settingsIcon: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.Settings, stringResource(R.string.settings))
}

internal val editIcon: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.Edit, stringResource(R.string.edit))
}

internal val doneIcon: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.Done, stringResource(R.string.done))
}

/**
 * The accessibility label is the clean-all-texts button string, not a generic delete label.
 */
internal val deleteIcon: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.Delete, stringResource(R.string.clean_all_texts_button))
}
