/*
 * Dismiss callback that sets the shared cannot flag back to false.
 */
package com.belrivik.writingboard.ui

import androidx.compose.runtime.MutableState

internal class QsTileCannotDismiss(
    private val cannot: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        cannot.value = false
    }
}
