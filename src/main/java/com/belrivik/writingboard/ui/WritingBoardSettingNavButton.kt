/*
 * Builds the settings back button, whose icon depends on scrolled and whose click handler shares a
 * remembered flag.
 */
package com.belrivik.writingboard.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController

class WritingBoardSettingNavButton(
    private val navController: NavController,
    private val scrolled: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // remember keeps this flag across recompositions, so the new click handler built on each
        // recomposition still sees it as false after the first pop.
        val fixDoubleClickError = remember { mutableStateOf(true) }
        IconButton(
            onClick = WritingBoardSettingBackClick(navController, fixDoubleClickError)
        ) {
            WritingBoardSettingBackIcon(scrolled)()
        }
    }
}
