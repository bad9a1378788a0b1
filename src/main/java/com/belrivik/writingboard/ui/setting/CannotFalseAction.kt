/*
 * File-private callback that sets the shared cannot flag to false whenever it is invoked.
 */
package com.belrivik.writingboard.ui.setting

import androidx.compose.runtime.MutableState

private class CannotFalseAction(private val cannot: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        cannot.value = false
    }
}
