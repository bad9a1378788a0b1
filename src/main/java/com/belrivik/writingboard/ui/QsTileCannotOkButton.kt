/*
 * Draws an OK button, labelled with the platform's ok string, that clears the cannot flag.
 */
package com.belrivik.writingboard.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

internal class QsTileCannotOkButton(
    private val cannot: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The handler is remembered per cannot instance, so recompositions reuse one click
        // handler.
        TextButton(remember<() -> Unit>(cannot) { QsTileCannotOkClick(cannot) }) {
            Text(stringResource(android.R.string.ok))
        }
    }
}
