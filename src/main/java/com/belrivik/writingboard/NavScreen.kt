package com.belrivik.writingboard

import androidx.navigation.NavController

/** Lets a setting redraw the shown screens, as after a new theme. */
object NavScreen {
    lateinit var navController: NavController

    /** Passes through NavRoute.UpdateScreen, which returns at once, so the screen composes anew. */
    fun updateScreen() = navController.navigate(NavRoute.UpdateScreen.name)
}
