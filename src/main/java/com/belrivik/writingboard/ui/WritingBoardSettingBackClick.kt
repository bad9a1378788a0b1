/*
 * Pops the navigation back stack only while the shared flag is true, then clears the flag, so
 * repeated taps do not pop further screens.
 */
package com.belrivik.writingboard.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

class WritingBoardSettingBackClick(
    private val navController: NavController,
    private val fixDoubleClickError: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (fixDoubleClickError.value) {
            navController.popBackStack()
            fixDoubleClickError.value = false
        }
    }
}
