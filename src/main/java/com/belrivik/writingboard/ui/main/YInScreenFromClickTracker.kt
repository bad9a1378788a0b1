/*
 * Touch listener that records the touch Y on each press down: whole pixels plus 48dp. For example,
 * at density 2.5 a touch at 100.7 stores 100 + 120 = 220.
 */
package com.belrivik.writingboard.ui.main

import android.view.MotionEvent
import androidx.compose.runtime.MutableIntState

internal class YInScreenFromClickTracker(
    private val density: Float,
    private val yInScreenFromClick: MutableIntState,
) : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val y = event.y
            // Touch position shifted down by 48dp
            yInScreenFromClick.intValue = y.toInt() + ((48 * density).toInt())
        }
        // Returning false leaves the event unconsumed.
        return false
    }
}
