/*
 * Tap callback that ignores the tap position and asks the view model to set its focus-request
 * state to true.
 */
package com.belrivik.writingboard.ui.main

import androidx.compose.ui.geometry.Offset
import com.belrivik.writingboard.ui.WritingBoardViewModel

internal class FocusRequestTapAction(
    private val viewModel: WritingBoardViewModel,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        viewModel.focusRequestState(true)
    }
}
