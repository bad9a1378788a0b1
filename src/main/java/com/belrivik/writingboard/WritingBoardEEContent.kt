/*
 * Hosts the writing board EE screen as a navigation destination's content, rendering
 * WritingBoardEE with the back-stack entry unused.
 */
package com.belrivik.writingboard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belrivik.writingboard.ui.component.WritingBoardEE

internal val writingBoardEEContent: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) =  {
    WritingBoardEE()
}
