/*
 * Click action for the OK button that resets the shared cannot flag to false.
 */
package com.belrivik.writingboard.ui

import androidx.compose.runtime.MutableState

internal class QsTileCannotOkClick(
    private val cannot: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        cannot.value = false
    }
}
