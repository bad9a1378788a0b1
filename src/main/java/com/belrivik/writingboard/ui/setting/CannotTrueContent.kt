package com.belrivik.writingboard.ui.setting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class CannotTrueContent(private val cannot: MutableState<Boolean>) {
    // Sets the flag while being composed; draws nothing
    @Composable
    operator fun invoke() {
        // Anything that reads cannot recomposes after this write, and the flag stays true until
        // cleared.
        cannot.value = true
    }
}
