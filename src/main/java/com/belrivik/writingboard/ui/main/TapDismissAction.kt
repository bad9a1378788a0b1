/*
 * Tap callback that ignores the position and calls the done action with false.
 */
package com.belrivik.writingboard.ui.main

import androidx.compose.ui.geometry.Offset

internal class TapDismissAction(
    private val doneAction: (Boolean) -> Unit,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        doneAction(false)
    }
}
