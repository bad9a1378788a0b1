package com.belrivik.writingboard.ui

import androidx.compose.runtime.MutableState

class SettingFunctionLambda18PostDelayed(
    private val onClick: MutableState<Boolean>
) : Runnable {
    /**
     * This has the same effect as SettingFunctionLambda18Click and sets onClick to true.
     */
    override fun run() {
        onClick.value = true
    }
}
