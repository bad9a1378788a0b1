package com.belrivik.writingboard.ui.main

import com.belrivik.writingboard.ui.WritingBoardViewModel

/**
 * Always passes a TextState with boardVisible set, alongside the given flag.
 */
private class TextStateSetter(private val viewModel: WritingBoardViewModel):
	(Boolean) -> Unit {
	override fun invoke(state: Boolean) {
		viewModel.textStateSetter(
			state = state, dataClass = TextState(boardVisible = true)
		)
	}
}
