/*
 * Clears the recorded touch Y position by setting the shared state to zero.
 */
package com.belrivik.writingboard.ui.main

import androidx.compose.runtime.MutableIntState

internal suspend fun resetYInScreenFromClick(yInScreenFromClick: MutableIntState) {
    yInScreenFromClick.intValue = 0
}
