/*
 * Reports the on-screen keyboard height and the screen height, both in pixels, to Compose callers.
 * Screen height is screenHeightDp times density. The keyboard value comes from a global layout
 * listener that subtracts the visible frame's bottom from that height and writes the result into
 * remembered state, so readers recompose on layout changes. The companion getters create a new
 * instance on each read and must be called from a composable.
 */
package com.belrivik.writingboard.component

import android.content.Context
import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView

//keyboard 高度 px
public class KeyboardHeight {

    @Composable
    private fun screenHigh(): Int {
        // Example: 800 dp at density 2.75 gives 2200 px; toInt drops any fractional pixel.
        val screenHigh = (LocalConfiguration.current.screenHeightDp * LocalDensity.current.density).toInt()
        return screenHigh
    }

    @Composable
    private fun currentPx(): Int {
        val context= LocalContext.current
        val screenHigh = (LocalConfiguration.current.screenHeightDp * LocalDensity.current.density).toInt()
        val view = LocalView.current
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val keyboardHeightPx = remember { mutableIntStateOf(0) }
        var calculateNotZeroValue : Int by remember {
            mutableIntStateOf(0)
        }
        var notZero : Boolean by remember {
            mutableStateOf(false)
        }
        // The imm value serves only as an effect key, since the listener never uses it.
        DisposableEffect(view, imm) {
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                val rect = Rect()
                view.getWindowVisibleDisplayFrame(rect)
                // Example: screen 2200 and visible bottom 1400 give 800.
                val currentValue = screenHigh - rect.bottom
                // 可见区域底部超出屏幕高度时, 记录偏差并在之后的计算中补偿
                if (currentValue < 0) {
                    // The frame bottom is past the computed height, so the overshoot is kept and
                    // later readings add it back; e.g. bottom 2280 stores 80 and reports 0.
                    notZero = true
                    calculateNotZeroValue = currentValue * -1
                    keyboardHeightPx.intValue = 0
                }else{
                    if (notZero) {
                        // With 80 stored, a reading of 720 reports 800; the flag is never reset
                        // here.
                        val calculateValue = currentValue + calculateNotZeroValue
                        keyboardHeightPx.intValue = calculateValue
                    }else {
                        keyboardHeightPx.intValue = currentValue
                    }
                }
            }
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)

            // Removing the listener on dispose or key change stops writes into state of a
            // composition that has gone.
            onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
        }
        val keyboardHeight = keyboardHeightPx.intValue
        return keyboardHeight
    }

    public companion object {

        public val currentPx: Int
            @Composable get() = KeyboardHeight().currentPx()

        public val screenHigh: Int
            @Composable get() = KeyboardHeight().screenHigh()

    }

}
