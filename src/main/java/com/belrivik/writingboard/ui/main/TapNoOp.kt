/*
 * Ignores every tap; detectEditTaps installs it when the edit button setting is on.
 */
package com.belrivik.writingboard.ui.main

import androidx.compose.ui.geometry.Offset

internal object TapNoOp : (Offset) -> Unit {
    override fun invoke(offset: Offset) {}
}
