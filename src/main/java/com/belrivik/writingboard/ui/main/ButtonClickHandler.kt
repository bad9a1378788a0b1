/*
 * Maps each button type to a single action: Done calls the done callback with true, Clean and Edit
 * go to the view model, with Edit also given a Feedback built from the view, and Setting calls the
 * settings callback. Any other type does nothing.
 */
package com.belrivik.writingboard.ui.main

import android.view.View
import com.belrivik.writingboard.component.Feedback
import com.belrivik.writingboard.ui.WritingBoardViewModel
import com.belrivik.writingboard.ui.main.nav.ButtonClickType
import com.belrivik.writingboard.ui.setting.data.SettingOption

class ButtonClickHandler(
	private val doneAction: (Boolean) -> Unit,
	private val viewModel: WritingBoardViewModel,
	private val onClickSetting: () -> Unit,
	private val set: SettingOption,
	private val view: View
) : (ButtonClickType) -> Unit{
	override fun invoke(type: ButtonClickType) {
		when (type) {
			ButtonClickType.Done -> doneAction(true)
			ButtonClickType.Clean -> viewModel.cleanAllText()
			ButtonClickType.Setting -> onClickSetting()
			ButtonClickType.Edit -> viewModel.editAction(set, Feedback(view))
			else -> {}
		}
	}
}
