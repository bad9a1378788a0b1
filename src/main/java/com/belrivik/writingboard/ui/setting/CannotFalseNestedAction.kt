/*
 * File-private callback; each invocation resets the shared cannot flag to false.
 */
package com.belrivik.writingboard.ui.setting

import androidx.compose.runtime.MutableState

private class CannotFalseNestedAction(private val cannot: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        cannot.value = false
    }
}
