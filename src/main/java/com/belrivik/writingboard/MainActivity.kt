package com.belrivik.writingboard

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.belrivik.writingboard.tile.QSTileService
import com.belrivik.writingboard.ui.ErrorWithSystemVersionA13
import com.belrivik.writingboard.ui.WritingBoardViewModel
import com.belrivik.writingboard.ui.main.WritingBoard
import com.belrivik.writingboard.ui.setting.WritingBoardSetting
import com.belrivik.writingboard.ui.theme.WritingBoardTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One view model for every screen, so Settings and the tile reach the board's state.
        val viewModel: WritingBoardViewModel by viewModels()
        QSTileService.context = applicationContext
        QSTileService.viewModel = viewModel
        setContent {
            val navController = rememberNavController()
            NavScreen.navController = navController
            NavHost(navController, startDestination = NavRoute.WritingBoard.name) {
                screen(NavRoute.WritingBoard) { WritingBoard(navController, viewModel) }
                screen(NavRoute.Setting) {
                    WritingBoardSetting(navController, LocalContext.current, LocalView.current, viewModel)
                }
                composable(NavRoute.UpdateScreen.name) { LaunchedEffect(Unit) { navController.popBackStack() } }
                composable(NavRoute.EE.name, content = writingBoardEEContent)
                screen(NavRoute.ErrorWithSystemVersionA13) { ErrorWithSystemVersionA13() }
            }
        }
    }
}

/** A destination in the app's theme, read each time the screen is shown. */
private fun NavGraphBuilder.screen(route: NavRoute, content: @Composable () -> Unit) =
    composable(route.name) { WritingBoardTheme(content) }
