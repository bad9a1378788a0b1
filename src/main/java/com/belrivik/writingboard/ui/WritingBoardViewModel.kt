package com.belrivik.writingboard.ui

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.belrivik.writingboard.component.Feedback
import com.belrivik.writingboard.ui.main.TextState
import com.belrivik.writingboard.ui.setting.data.SettingOption

/** The board's state: its text, whether it is being edited, and the last quick-settings tile answer. */
class WritingBoardViewModel : ViewModel() {
    var textState by mutableStateOf(TextState())
        private set

    /** The last answer to a tile request: -5 while one is pending, -1 below Android 13. */
    var resultOfQST: Int = 0

    private var softKeyboard = false
    private var text: String? = null
    private var store: SettingOption? = null

    /** The board's text, read from the store the first time. */
    fun text(context: Context): String = text ?: SettingOption(context).text().also { text = it }

    fun softKeyboardState(): Boolean = softKeyboard

    fun textStateSetter(state: Boolean, textState: TextState) {
        softKeyboard = state
        this.textState = textState
    }

    fun focusRequestState(state: Boolean) = textStateSetter(state, textState.copy(isEditing = state))

    fun editAction(set: SettingOption, feedback: Feedback) {
        if (set.vibrate() == 2) feedback.createOneTick()
        textStateSetter(true, textState.copy(isEditing = true, editButtonState = true))
    }

    /** Ends editing; Done (true) also saves the text when auto save is off. */
    fun doneAction(done: Boolean) {
        if (done) text?.let { store?.text(it) }
        textStateSetter(false, TextState(boardVisible = textState.boardVisible))
    }

    fun cleanAllText() {
        text = ""
        textState = textState.copy(requestMatch = true)
    }

    fun textChangeHandler(x: CharSequence, textState: TextState) {
        if (!textState.requestMatch) text = x.toString()
    }

    /** Hands the view model's text to setText when a match was requested. */
    fun matchText(setText: (CharSequence) -> Unit, requestMatch: Boolean) {
        if (!requestMatch) return
        setText(text.orEmpty())
        textState = textState.copy(requestMatch = false)
    }

    /** Keeps the text, on one line unless multiple lines are allowed, and stores it when save is true. */
    fun formatThenSave(x: String, context: Context, save: Boolean) {
        val set = SettingOption(context).also { store = it }
        val formatted = if (set.allowMultipleLines()) x else x.replace('\n', ' ')
        text = formatted
        if (save) set.text(formatted)
    }
}
