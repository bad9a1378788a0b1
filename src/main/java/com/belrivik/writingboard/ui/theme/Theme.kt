/*
 * Supplies the app's colours: a Material theme whose scheme depends on the stored theme setting, a
 * lookup from screen roles to scheme colours, and a landscape check. WritingBoardTheme reads the
 * setting on every composition. themeColor reads whatever scheme the enclosing MaterialTheme put
 * in place, so it gives the stored theme's colours only when called inside WritingBoardTheme's
 * content.
 */
package com.belrivik.writingboard.ui.theme

import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.belrivik.writingboard.ui.setting.data.SettingOption

/** The manual overlays of the hidden button style: settings zone and edit zone. */
val redForManual = Color(0x99E53935)
/**
 * Both colours are partly transparent, so the board shows through them; the tests composite them
 * over the pixel beneath to predict what is drawn.
 */
val purpleForManual = Color(0x998E24AA)

/** Colours that the screens ask for by their role. */
enum class ThemeColor {
    BoardColor,
    NavigationBarColor,
    CardColor
}

/**
 * Roles map to scheme slots, so switching the scheme recolours every screen that asks by role.
 */
@Composable
fun themeColor(theme: ThemeColor): Color = when (theme) {
    ThemeColor.BoardColor -> MaterialTheme.colorScheme.background
    ThemeColor.NavigationBarColor -> MaterialTheme.colorScheme.surfaceVariant
    ThemeColor.CardColor -> MaterialTheme.colorScheme.surface
}

@Composable
fun isLandscape(): Boolean =
    LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

private val lightColor = lightColorScheme(
    primary = Color(0xFF6D8BC9),
    secondary = Color(0xFF5E6B7D),
    tertiary = Color(0xFF7A86A8),
    background = Color(0xFFF4F8FF),
    surface = Color(0xFFFFFFFF),
    surfaceVariant = Color(0xFFE3EAF6),
)

private val distinct = darkColorScheme(
    primary = Color(0xFFFFD600),
    secondary = Color(0xFFFFFFFF),
    tertiary = Color(0xFFFFD600),
    background = Color(0xFF000000),
    onBackground = Color(0xFFFFFFFF),
    surface = Color(0xFF121212),
    onSurface = Color(0xFFFFFFFF),
    surfaceVariant = Color(0xFF1F1F1F),
)

/**
 * The app's theme, chosen in Settings: 0 light colour, 1 default (follows the system's dark mode),
 * 2 distinct. Never skipped, so that NavScreen.updateScreen() makes the shown screen read a new theme.
 */
@NonSkippableComposable
@Composable
fun WritingBoardTheme(content: @Composable () -> Unit) {
    // Any stored value other than 0 or 2, including one out of range, falls to the default that
    // follows the system.
    val colorScheme = when (SettingOption(LocalContext.current).theme()) {
        0 -> lightColor
        2 -> distinct
        else -> if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
