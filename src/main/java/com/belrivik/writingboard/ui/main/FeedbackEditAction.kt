/*
 * Wraps the view model's edit action as a no-argument callback, passing the settings and a
 * Feedback built from the held view on each call.
 */
package com.belrivik.writingboard.ui.main

import android.view.View
import com.belrivik.writingboard.component.Feedback
import com.belrivik.writingboard.ui.WritingBoardViewModel
import com.belrivik.writingboard.ui.setting.data.SettingOption

internal class FeedbackEditAction(
    private val viewModel: WritingBoardViewModel,
    private val set: SettingOption,
    private val view: View,
) : () -> Unit {
    override fun invoke() {
        viewModel.editAction(set, Feedback(view))
    }
}
