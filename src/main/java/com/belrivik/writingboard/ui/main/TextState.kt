package com.belrivik.writingboard.ui.main

/**
 * What the board shows: its text at all, the text field in edit mode, editing started by the edit
 * button, and a request that the field take the view model's text.
 */
data class TextState(
    val boardVisible: Boolean = true,
    val isEditing: Boolean = false,
    val editButtonState: Boolean = false,
    val requestMatch: Boolean = false,
)
