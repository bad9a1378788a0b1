/*
 * Drives MainActivity as a user would. Settings are written through SettingOption before launch,
 * then taps, text and key presses go to the board, which is the one editable node. Results are
 * read back from the screen and from the store. The helpers find the board, read its shown text
 * and its text layout, and tap the root at a height computed from the root's pixel height. Each
 * launch is closed with use.
 */
package com.belrivik.writingboard.board

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.HapticFeedbackConstants
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belrivik.writingboard.MainActivity
import com.belrivik.writingboard.R
import com.belrivik.writingboard.ui.setting.data.SettingOption
import com.belrivik.writingboard.ui.theme.purpleForManual
import com.belrivik.writingboard.ui.theme.redForManual
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Each job of the board, run from MainActivity as a user does it, with settings stored before the start. */
@OptIn(ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class BoardJobsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val set = SettingOption(ApplicationProvider.getApplicationContext())
    /**
     * This is a getter, so the node is looked up afresh on each use, which matters after
     * recreation or a new launch.
     */
    private val board get() = rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText))
    private fun shown() = board.fetchSemanticsNode().config[SemanticsProperties.EditableText].text
    private fun style() = layout().layoutInput.style
    /**
     * GetTextLayoutResult hands its results to the given list; the first is the board's current
     * layout, and style() reads the applied text style from it.
     */
    private fun layout() = mutableListOf<TextLayoutResult>().also { l ->
        board.performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(l) } }[0]
    private fun desc(d: String) = rule.onNodeWithContentDescription(d)
    private fun text(t: String) = rule.onNodeWithText(t)
    /**
     * y maps the root's height in pixels to the tap's y, always at the horizontal centre;
     * tapBeside taps at half the height.
     */
    private fun tap(y: (Float) -> Float) = rule.onRoot().performTouchInput { click(Offset(centerX, y(height.toFloat()))) }
    private fun tapBeside() = tap { it / 2 }
    private fun launch() = ActivityScenario.launch(MainActivity::class.java)

    @Test fun writeThenDoneOrTapBeside() {
        launch().use { s ->
            board.performClick()
            board.assertIsFocused()
            // This types 13 characters; the range 11..13 covers the trailing XY, so after
            // Backspace the board holds Hello board.
            board.performTextInput("Hello boardXY")
            // Backspace on a hardware keyboard deletes the selection and nothing more.
            board.performTextInputSelection(TextRange(11, 13))
            board.performKeyInput { pressKey(Key.Backspace) }
            desc("Done").performClick()
            board.assertIsNotFocused()
            assertEquals("Hello board", set.text())
            // With the default font size, index 1, the board's text is 60 sp.
            assertEquals(60.sp, style().fontSize)
            board.performClick()
            board.performTextReplacement("Second")
            tapBeside()
            board.assertIsNotFocused()
            assertEquals("Second", set.text())
            // recreate() rebuilds the activity as a configuration change does; both the rebuilt
            // board and a fresh launch after close must show the saved text.
            s.recreate()
            assertEquals("Second", shown())
        }
        launch().use { assertEquals("Second", shown()) }
    }

    @Test fun disabledAutoSaveSavesOnDoneOnly() {
        set.text("old"); set.disableAutoSave(true)
        launch().use {
            board.performClick(); board.performTextReplacement("new")
            // With auto save off, ending the edit by a tap leaves the old stored text; only Done
            // writes the new one.
            tapBeside()
            assertEquals("old", set.text())
            board.performClick(); desc("Done").performClick()
            assertEquals("new", set.text())
        }
    }

    @Test fun editButtonStartsEditingInsteadOfTheBoard() {
        set.editButton(true)
        launch().use {
            // With the edit button on, a tap on the board no longer focuses it; the Edit button
            // starts editing instead.
            board.performClick()
            board.assertIsNotFocused()
            desc("Edit").performClick()
            board.assertIsFocused()
            desc("Done").performClick()
            desc("Settings").performClick()
            desc("Back").assertExists()
        }
    }

    @Test fun clearAllEmptiesTheBoardOnlyWhenOn() {
        set.text("some text"); set.cleanAllText(true)
        launch().use {
            // The clean button shows only while editing, and only when the setting is on.
            desc("Clean all texts").assertDoesNotExist()
            board.performClick()
            desc("Clean all texts").performClick()
            assertEquals("", shown())
            desc("Done").performClick()
            assertEquals("", set.text())
        }
        set.cleanAllText(false)
        launch().use { board.performClick(); desc("Clean all texts").assertDoesNotExist() }
    }

    @Test fun bottomBarStyle() {
        // Style 2 is the bottom bar. Its buttons are found by their label text, and its settings
        // entry by the description setting.
        set.buttonStyle(2); set.cleanAllText(true); set.text("x")
        launch().use {
            desc("setting").performClick()
            desc("Back").performClick()
            board.performClick()
            text("清空").performClick()
            assertEquals("", shown())
            board.performTextInput("nav")
            text("确定").performClick()
            assertEquals("nav", set.text())
        }
    }

    /**
     * The +land qualifier runs this in landscape, where style 2 shows a side bar whose done label
     * differs from the bottom bar's.
     */
    @Config(qualifiers = "+land")
    @Test fun sideBarStyleInLandscape() {
        set.buttonStyle(2); set.cleanAllText(true); set.editButton(true)
        launch().use {
            desc("Edit").performClick()
            board.assertIsFocused()
            text("清空").assertExists()
            board.performTextInput("side")
            text("完成").performClick()
            assertEquals("side", set.text())
            desc("setting").performClick()
            desc("Back").assertExists()
        }
    }

    @Test fun hiddenStyleShowsItsManualThenItsZonesWork() {
        set.buttonStyle(0); set.editButton(true)
        launch().use { s ->
            text("Tap the red area at the top to open Settings").assertExists()
            text("Tap the purple area at the bottom to edit").assertExists()
            s.onActivity {
                val v = it.window.decorView
                val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { b -> v.draw(Canvas(b)) }
                // under is read at the left edge at mid-height and taken as the board colour that
                // the overlays lie on.
                val under = Color(b.getPixel(5, v.height / 2))
                // The red overlay is sampled 5 px from the top and the purple one 5 px from the
                // bottom. Each red, green and blue byte (shifts 16, 8 and 0) must be within 3 of
                // the overlay composited over under.
                for ((c, y) in listOf(redForManual to 5, purpleForManual to v.height - 5))
                    for (sh in listOf(16, 8, 0))
                        assertNear(c.compositeOver(under).toArgb() shr sh and 255, b.getPixel(5, y) shr sh and 255, 3)
            }
            desc("Done").performClick()
            assertTrue(set.offButtonManual() && set.offEditButtonManual())
            text("Tap the red area at the top to open Settings").assertDoesNotExist()
            // A tap 10 px above the bottom edge hits the edit zone and focuses the board; a tap 10
            // px from the top hits the settings zone.
            tap { it - 10 }
            board.assertIsFocused()
            tap { 10f }
            desc("Back").assertExists()
        }
    }

    private fun assertNear(e: Int, a: Int, d: Int) = assertTrue("$e ~ $a", kotlin.math.abs(e - a) <= d)

    // Robolectric 4.18.1 records a view's haptic feedback (ShadowView) but not its sound effect
    // (ShadowViewRootImpl.playSoundEffect does nothing), so only the tick is checked.
    @Test fun editButtonTicksWithMoreVibration() {
        set.vibrate(2); set.editButton(true)
        launch().use { s ->
            desc("Edit").performClick()
            s.onActivity {
                // Goes from the content view to its first child's first child, the view whose last
                // haptic feedback the shadow reports.
                val compose = (it.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)
                assertEquals(HapticFeedbackConstants.CLOCK_TICK, shadowOf(compose).lastHapticFeedbackPerformed())
            }
        }
    }

    /**
     * Under the single-line default, Enter ends the edit instead of adding a line, and a typed
     * newline is saved and laid out as a space: one plus \ntwo becomes one two.
     */
    @Test fun multipleLinesSetting() {
        launch().use {
            board.performClick(); board.performTextInput("one")
            board.performKeyInput { pressKey(Key.Enter) }
            board.assertIsNotFocused()
            board.performClick(); board.performTextInput("\ntwo")
            assertEquals(1, layout().lineCount)
            assertEquals("one two", set.text())
        }
        // With multiple lines on, Enter inserts a newline, so the text keeps it and lays out on
        // two lines.
        set.allowMultipleLines(true); set.text("one")
        launch().use {
            board.performClick()
            board.performKeyInput { pressKey(Key.Enter) }
            board.performTextInput("two")
            assertEquals(2, layout().lineCount)
            assertEquals("one\ntwo", set.text())
        }
    }

    @Test fun fontSettingsStyleTheText() {
        // Size index 2 gives 80 sp, weight index 2 gives Bold, style index 3 gives the cursive
        // font resource, and italics gives the italic style.
        set.text("Styled"); set.fontSize(2); set.fontWeight(2); set.fontStyle(3); set.italics(true)
        launch().use {
            assertEquals(80.sp, style().fontSize)
            assertEquals(FontWeight.Bold, style().fontWeight)
            assertEquals(FontStyle.Italic, style().fontStyle)
            assertEquals(FontFamily(Font(R.font.cursive_chinese)), style().fontFamily)
        }
    }
}
