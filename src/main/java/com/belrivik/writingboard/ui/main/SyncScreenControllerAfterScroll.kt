/*
 * Waits briefly after a scroll and records the first visible item's offset; if the list then stays
 * at that offset, sets the screen controller flag to true.
 */
package com.belrivik.writingboard.ui.main

import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun syncScreenControllerAfterScroll(
    scrollState: LazyListState,
    maxValue: MutableIntState,
    screenController: MutableState<Boolean>,
) {
    val offset = scrollState.firstVisibleItemScrollOffset
    // A zero offset keeps the previously recorded value, so the check below compares against the
    // last nonzero offset.
    if (offset != 0) maxValue.intValue = offset
    delay(50L)
    // Once scrolling has settled at the recorded offset, hand control back to the screen
    if (scrollState.firstVisibleItemScrollOffset == maxValue.intValue
        && !screenController.value
    ) {
        delay(50L)
        screenController.value = true
        Log.i("WritingBoardTag", "screenController is true")
    }
}
