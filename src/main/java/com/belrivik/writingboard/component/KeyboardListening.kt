/*
 * Reports whether the soft keyboard looks open by comparing the host view's height with the bottom
 * of the window's visible frame on every global layout pass. The callback receives the result on
 * each pass, even when it has not changed.
 */
package com.belrivik.writingboard.component

import android.content.Context
import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

@Composable
fun KeyboardVisibilityObserver(onKeyboardVisibilityChanged: (Boolean) -> Unit) {
    val context = LocalContext.current
    val view = LocalView.current
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    DisposableEffect(view, inputMethodManager) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)
            val screenHeight = view.height
            // Example: a view height of 2000 and a visible frame bottom of 1400 give 600, which is
            // above 300, so the keyboard counts as open.
            val keypadHeight = screenHeight - r.bottom
            // The keyboard counts as open when it covers more than 15% of the view height
            val isKeyboardOpen = keypadHeight > screenHeight * 0.15

            onKeyboardVisibilityChanged(isKeyboardOpen)
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)

        onDispose {
            // Without this removal the listener would stay on the view and keep calling back after
            // the composable leaves.
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
}
