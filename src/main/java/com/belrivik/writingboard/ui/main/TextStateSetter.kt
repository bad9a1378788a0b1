/*
 * Forwards state changes to the view model's textStateSetter, either with a TextState from the
 * caller or, in the one-argument form, with a new TextState whose boardVisible is true.
 */
package com.belrivik.writingboard.ui.main

import com.belrivik.writingboard.ui.WritingBoardViewModel

internal class TextStateSetter(
    private val viewModel: WritingBoardViewModel,
) : (Boolean, TextState) -> Unit, (Boolean) -> Unit {
    override fun invoke(state: Boolean, textState: TextState) {
        viewModel.textStateSetter(state, textState)
    }

    override fun invoke(state: Boolean) {
        viewModel.textStateSetter(
            state = state, textState = TextState(boardVisible = true)
        )
    }
}
