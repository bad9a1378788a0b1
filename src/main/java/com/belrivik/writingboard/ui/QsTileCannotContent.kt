package com.belrivik.writingboard.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class QsTileCannotContent(
    private val cannot: MutableState<Boolean>
) {
    /**
     * State is written during composition, so every recomposition sets cannot again.
     */
    @Composable
    operator fun invoke() {
        // Composing this content raises the "cannot" flag
        cannot.value = true
    }
}
