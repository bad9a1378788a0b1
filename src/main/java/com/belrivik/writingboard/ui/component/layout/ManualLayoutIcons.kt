/*
 * Defines one row-scoped composable slot that draws the filled Done icon labelled with the done
 * string. It draws the same icon as doneIcon but is declared as its own value.
 */
package com.belrivik.writingboard.ui.component.layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belrivik.writingboard.R

internal val manualLayoutDoneIcon: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.Done, stringResource(R.string.done))
}
