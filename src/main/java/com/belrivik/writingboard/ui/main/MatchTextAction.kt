/*
 * Callback that passes a text-setting function to the view model's matchText, along with the
 * requestMatch value of the held TextState.
 */
package com.belrivik.writingboard.ui.main

import com.belrivik.writingboard.ui.WritingBoardViewModel

internal class MatchTextAction(
    private val viewModel: WritingBoardViewModel,
    private val textState: TextState,
) : ((CharSequence) -> Unit) -> Unit {
    override fun invoke(setText: (CharSequence) -> Unit) {
        viewModel.matchText(setText, textState.requestMatch)
    }
}
