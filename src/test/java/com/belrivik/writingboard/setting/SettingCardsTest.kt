/*
 * Robolectric UI tests that open each Settings card from the board, as a user would, through a
 * compose rule that launches MainActivity. Small helpers scroll the single scrollable list to a
 * card, click an option or switch and wait for idle. The tests then check three things: the value
 * SettingOption has stored, what the board shows, and where navigation leads. Colours are read by
 * drawing the decor view into a bitmap. Started activities and haptic feedback are read through
 * Robolectric shadows.
 */
package com.belrivik.writingboard.setting

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.HapticFeedbackConstants
import android.view.ViewGroup
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belrivik.writingboard.MainActivity
import com.belrivik.writingboard.NavRoute
import com.belrivik.writingboard.NavScreen
import com.belrivik.writingboard.ui.setting.data.SettingOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Each settings card, opened from the board's Settings button as a user does. */
@RunWith(AndroidJUnit4::class)
class SettingCardsTest {
    /**
     * Launches MainActivity before each test, so every test starts on the board.
     */
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    /**
     * Builds a new SettingOption on each use, bound to the running activity.
     */
    private val set get() = SettingOption(rule.activity)

    /**
     * Opens Settings from the board through the button's content description.
     */
    private fun openSettings() = rule.onNodeWithContentDescription("Settings").performClick()
    private fun back() = rule.onNodeWithContentDescription("Back").performClick()
    /**
     * onNode needs exactly one scrollable node, so this fails if a screen shows none or more than
     * one; the list then scrolls until a node with the text is laid out.
     */
    private fun scrollTo(text: String) = rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text))
    /** Taps and waits until the app has handled it: actions do not wait afterwards. */
    private fun tap(text: String) = scrollTo(text).let { rule.onNodeWithText(text).performClick(); rule.waitForIdle() }
    /** An option of the segmented card that also offers [other]. */
    private fun option(text: String, other: String) = scrollTo(other)
        .let { rule.onNode(hasText(text) and hasAnySibling(hasText(other))).performClick(); rule.waitForIdle() }
    /** The switch beside [title], which then shows on. */
    private fun toggle(title: String) = scrollTo(title)
        .let { rule.onNode(isToggleable() and hasAnySibling(hasText(title))).performClick().assertIsOn() }
    /**
     * Gives null when the controller has no current destination.
     */
    private fun route() = NavScreen.navController.currentDestination?.route
    /**
     * Passes only when the Settings button is shown and the controller's route is the board's as
     * well.
     */
    private fun onBoard() = rule.onNodeWithContentDescription("Settings").assertIsDisplayed()
        .also { assertEquals(NavRoute.WritingBoard.name, route()) }

    /** The colour of the screen's background, left of the cards' margin. */
    private fun background(): Int {
        // Waits first, so a theme change has been recomposed before the screen is drawn.
        rule.waitForIdle()
        val view = rule.activity.window.decorView
        // Uses ARGB_8888, so getPixel returns full colour ints that can be compared with toArgb
        // values.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // For a 1080×1920 view this samples pixel (6, 960), a point on the left margin at mid
        // height.
        return bitmap.getPixel(6, view.height / 2)
    }

    @Test fun backReturnsToTheBoardOncePerPress() {
        openSettings()
        back()
        onBoard()
        openSettings()
        // Two quick presses while the screen leaves: the board stays, it is not popped too.
        rule.onNodeWithContentDescription("Back").performTouchInput { click(); advanceEventTime(100); click() }
        onBoard()
        // Entries without a route are not counted, so a count of 1 means that only the board is
        // left on the stack.
        assertEquals(1, NavScreen.navController.currentBackStack.value.count { it.destination.route != null })
    }

    @Test fun themeIsStoredAndTakenAtOnce() {
        openSettings()
        // Distinct is stored as theme 2 and paints a black background.
        tap("Distinct")
        rule.onNodeWithText("Distinct").assertIsSelected()
        assertEquals(2, set.theme())
        assertEquals(0xFF000000.toInt(), background())
        // Light color is stored as theme 0.
        tap("Light color")
        assertEquals(0, set.theme())
        assertEquals(0xFFF4F8FF.toInt(), background())
        back()
        onBoard()
        // The board keeps the stored theme colour after leaving Settings.
        assertEquals(0xFFF4F8FF.toInt(), background())
        openSettings()
        // option is needed here because "Default" appears in more than one card; the sibling
        // "Distinct" picks the theme card's option.
        option("Default", "Distinct")
        assertEquals(1, set.theme())
        // Without the night qualifier, theme 1 (Default) follows the light system mode.
        assertEquals(lightColorScheme().background.toArgb(), background())
    }

    @Test fun buttonStyleAndAlwaysVisibleText() {
        openSettings()
        toggle("Always visible text")
        assertEquals(true, set.alwaysVisibleText())
        // Bottom bar is stored as button style 2, and the "Always visible text" card then leaves
        // the list.
        tap("Bottom bar")
        assertEquals(2, set.buttonStyle())
        rule.onNodeWithText("Always visible text").assertDoesNotExist()
        back()
        // The bottom bar's Settings button sits in the middle of the bar.
        val button = rule.onNode(hasContentDescription("setting", substring = true, ignoreCase = true) and hasClickAction())
        // The centre of the bar's button must lie within 2 px of half the window width.
        assertEquals(rule.activity.window.decorView.width / 2f, button.fetchSemanticsNode().boundsInRoot.center.x, 2f)
        button.performClick()
        // Hide is stored as button style 0, and the "Always visible text" card comes back.
        tap("Hide")
        assertEquals(0, set.buttonStyle())
        rule.onNodeWithText("Always visible text").assertIsDisplayed()
        back()
        // With the buttons hidden, the board shows a hint that explains how to reach Settings.
        rule.onNodeWithText("Tap the red area at the top to open Settings").assertIsDisplayed()
    }

    @Test fun editButtonAndCleanAllSwitches() {
        openSettings()
        toggle("Edit button")
        toggle("Clean all texts")
        assertEquals(true, set.editButton())
        assertEquals(true, set.cleanAllText())
        back()
        // The Edit button shows only with its switch on, and it reveals the "Clean all texts"
        // action.
        rule.onNodeWithContentDescription("Edit").performClick()
        rule.onNodeWithContentDescription("Clean all texts").assertIsDisplayed()
    }

    @Test fun fontCardsStyleTheBoardText() {
        openSettings()
        tap("Large")
        tap("Thick")
        tap("Serif")
        toggle("Italics")
        // Large, Thick and Serif are each stored as index 2.
        assertEquals(listOf(2, 2, 2), listOf(set.fontSize(), set.fontWeight(), set.fontStyle()))
        assertEquals(true, set.italics())
        back()
        val layouts = mutableListOf<TextLayoutResult>()
        // The editable text node's GetTextLayoutResult action fills the list with the layout that
        // was last drawn.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText))
            .fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        val style = layouts.first().layoutInput.style
        // Stored size index 2 gives 80.sp on the board.
        assertEquals(listOf(80.sp, FontWeight.Bold, FontFamily.Serif, FontStyle.Italic),
            listOf(style.fontSize, style.fontWeight, style.fontFamily, style.fontStyle))
    }

    @Test fun multipleLinesAndAutoSaveSwitches() {
        openSettings()
        toggle("Allow multiple lines")
        toggle("Disable auto save")
        assertEquals(true, set.allowMultipleLines())
        assertEquals(true, set.disableAutoSave())
    }

    @Test fun vibrateIsStoredAndPicksTheFeedback() {
        // Takes the content view's first child's first child, the view whose haptic calls the
        // shadow records; this depends on that exact view nesting.
        val composeView = (rule.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)
        openSettings()
        tap("Disable")
        assertEquals(0, set.vibrate())
        // With vibration disabled, no tap leaves CLOCK_TICK as the last feedback.
        assertNotEquals(HapticFeedbackConstants.CLOCK_TICK, shadowOf(composeView).lastHapticFeedbackPerformed())
        tap("More")
        assertEquals(2, set.vibrate())
        // More is stored as 2, and a tap then performs CLOCK_TICK.
        assertEquals(HapticFeedbackConstants.CLOCK_TICK, shadowOf(composeView).lastHapticFeedbackPerformed())
    }

    @Test fun languageOpensTheAppLanguagePage() {
        openSettings()
        tap("Language")
        // nextStartedActivity removes the intent from the shadow's queue and gives null when
        // nothing was started, so the next line would throw.
        val started = shadowOf(rule.activity).nextStartedActivity
        assertEquals("android.settings.APP_LOCALE_SETTINGS", started.action)
        // The data names this app's package, so the page opens for this app.
        assertEquals(Uri.fromParts("package", rule.activity.packageName, null), started.data)
        // Below Android 13 the card goes to this route instead.
        rule.runOnUiThread { NavScreen.navController.navigate(NavRoute.ErrorWithSystemVersionA13.name) }
        rule.onNodeWithText("Not supported").assertIsDisplayed()
        rule.onNodeWithText("Your Android version is lower than Android 13").assertIsDisplayed()
    }

    @Test fun aboutOpensTheProjectPage() {
        openSettings()
        tap("About this app")
        val started = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // ACTION_VIEW with this address opens the project page in a browser.
        assertEquals("https://github.com/example-dev/WritingBoard/", started.dataString)
    }

    @Test fun fileCardsOpenTheirDialogsAndTileAndWidgetCardsAreListed() {
        openSettings()
        tap("Export WritingBoard text")
        rule.onNodeWithText("Export or share").assertIsDisplayed()
        // Cancel closes each dialog, so the next card can be reached.
        rule.onNodeWithText("Cancel").performClick()
        tap("Import text to WritingBoard")
        rule.onNodeWithText("The text on the board will be replaced by the file's text").assertIsDisplayed()
        rule.onNodeWithText("Cancel").performClick()
        // scrollTo fails when no node has the text, so these two calls are the check that both
        // cards are listed.
        scrollTo("Add quick settings tile")
        scrollTo("Add a widget")
    }

    /** The default theme follows the system's dark mode. */
    @Config(qualifiers = "night")
    @Test fun defaultThemeFollowsDarkMode() {
        // The night qualifier puts the system in dark mode before the activity starts.
        rule.waitForIdle()
        // Theme 1 (Default) with a dark system draws darkColorScheme's background.
        assertEquals(darkColorScheme().background.toArgb(), background())
    }

    @Test fun eeRouteShowsItsTextsAndBackReturns() {
        // The EE route is reached only by navigating the controller directly on the UI thread.
        rule.runOnUiThread { NavScreen.navController.navigate(NavRoute.EE.name) }
        listOf("Easter eggs", "May all people be equal", "May everyone be happy", "To the special you",
            "See you at the next easter egg").forEach { rule.onNodeWithText(it).assertIsDisplayed() }
        // A system back press through the dispatcher returns to the board.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        onBoard()
    }
}
