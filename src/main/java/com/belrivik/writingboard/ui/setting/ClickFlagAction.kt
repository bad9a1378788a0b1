/*
 * Callback that sets the shared click flag to true on every invocation.
 */
package com.belrivik.writingboard.ui.setting

import androidx.compose.runtime.MutableState

class ClickFlagAction(private val onClick: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        onClick.value = true
    }
}
