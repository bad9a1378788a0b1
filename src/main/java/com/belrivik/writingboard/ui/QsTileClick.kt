/*
 * Click callback that raises the shared onClick flag by setting it to true.
 */
package com.belrivik.writingboard.ui

import androidx.compose.runtime.MutableState

internal class QsTileClick(
    private val onClick: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onClick.value = true
    }
}
