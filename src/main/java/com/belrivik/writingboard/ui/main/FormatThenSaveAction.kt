package com.belrivik.writingboard.ui.main

import android.content.Context
import com.belrivik.writingboard.ui.WritingBoardViewModel

internal class FormatThenSaveAction(
    private val viewModel: WritingBoardViewModel,
) : (String, Context, Boolean) -> Unit {
    override fun invoke(p0: String, p1: Context, p2: Boolean) {
        // Forwards the string, context and flag to formatThenSave unchanged.
        viewModel.formatThenSave(p0, p1, p2)
    }
}
