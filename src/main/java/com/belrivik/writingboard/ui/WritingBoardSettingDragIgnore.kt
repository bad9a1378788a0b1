/*
 * A shared no-op drag callback whose invoke ignores both of its arguments.
 */
package com.belrivik.writingboard.ui

import androidx.compose.ui.input.pointer.PointerInputChange

object WritingBoardSettingDragIgnore : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        // 忽略拖动事件
    }
}
