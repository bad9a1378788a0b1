/*
 * Adapts the view model's formatThenSave into a three-argument function value, passing the text,
 * context and save flag through unchanged.
 */
package com.belrivik.writingboard.ui.main

import android.content.Context
import com.belrivik.writingboard.ui.WritingBoardViewModel

internal class FormatThenSaveAction(
    private val viewModel: WritingBoardViewModel,
) : (String, Context, Boolean) -> Unit {
    override fun invoke(text: String, context: Context, save: Boolean) {
        viewModel.formatThenSave(text, context, save)
    }
}
