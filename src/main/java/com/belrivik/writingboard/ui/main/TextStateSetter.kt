package com.belrivik.writingboard.ui.main

import com.belrivik.writingboard.ui.WritingBoardViewModel

internal class TextStateSetter(
    private val viewModel: WritingBoardViewModel,
) : (Boolean, TextState) -> Unit, (Boolean) -> Unit {
    override fun invoke(p1: Boolean, p2: TextState) {
        // Passes both arguments to the view model unchanged and in order.
        viewModel.textStateSetter(p1, p2)
    }

    /**
     * Always passes a TextState with boardVisible set, alongside the given flag.
     */
    override fun invoke(state: Boolean) {
        viewModel.textStateSetter(
            state = state, dataClass = TextState(boardVisible = true)
        )
    }
}
