package com.belrivik.writingboard.ui

import androidx.compose.runtime.MutableState

class QsTileRetry(
    private val onClick: MutableState<Boolean>
) : Runnable {
    /**
     * This has the same effect as QsTileClick and sets onClick to true.
     */
    override fun run() {
        onClick.value = true
    }
}
