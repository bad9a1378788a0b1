/*
 * Runs export, share and import from the Settings screen. openCard stores the board text, launches
 * the app, opens Settings and scrolls the list to a card. pick then answers the system picker: it
 * takes the activity's recorded start-for-result and feeds back a result carrying the chosen URI.
 * Robolectric's shadows supply the content resolver's streams and record started activities and
 * toasts. Each test checks the request the app sent, the text that moved and whether the dialog
 * stayed open.
 */
package com.belrivik.writingboard.file

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belrivik.writingboard.MainActivity
import com.belrivik.writingboard.ui.setting.data.SettingOption
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Export, share and import from Settings, with the system's pickers answered by the test. */
@RunWith(AndroidJUnit4::class)
class FileDialogsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val store = SettingOption(ApplicationProvider.getApplicationContext())
    /**
     * This is set inside onActivity when openCard launches, so pick works only after openCard.
     */
    private lateinit var activity: Activity

    /** Starts the app with [text] on the board and taps the Settings card [card]. */
    private fun openCard(text: String, card: String) {
        store.text(text)
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        rule.onNodeWithContentDescription("Settings").performClick()
        // The settings list is lazy, so a card may not be composed until the list is scrolled to
        // it.
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(card))
        rule.onNodeWithText(card).performClick()
    }

    /** Answers the picker the app started, as the system does, with [uri]; returns its request. */
    private fun pick(uri: Uri): Intent {
        // Each call takes one recorded start, so a second pick needs a second request from the
        // app.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        // waitForIdle lets the result callback and the recomposition it causes finish before the
        // test asserts.
        rule.waitForIdle()
        return started.intent
    }

    @Test fun exportWritesTheBoardTextToTheChosenFile() {
        // The non-ASCII characters check that the file is written as UTF-8.
        val text = "Grüße, 世界 ✓"
        openCard(text, "Export WritingBoard text")
        rule.onNodeWithText("Confirm").performClick()
        // The document the picker hands back, backed by a real file.
        val file = File.createTempFile("export", ".txt").apply { deleteOnExit() }
        val uri = Uri.parse("content://documents/export.txt")
        // Streams opened for this URI write to the temp file, so the exported bytes can be read
        // back.
        shadowOf(activity.contentResolver).registerOutputStreamSupplier(uri) { file.outputStream() }
        val request = pick(uri)
        assertEquals(Intent.ACTION_CREATE_DOCUMENT to "text/plain", request.action to request.type)
        // Only the prefix of the suggested file name is checked; the rest is left open.
        assertEquals(true, request.getStringExtra(Intent.EXTRA_TITLE)!!.startsWith("WritingBoard_"))
        assertEquals(text, file.readBytes().toString(Charsets.UTF_8))
        rule.onNodeWithText("Export or share").assertDoesNotExist()
    }

    @Test fun exportFailureShowsTheErrorToastAndKeepsTheDialog() {
        openCard("abc", "Export WritingBoard text")
        rule.onNodeWithText("Confirm").performClick()
        pick(Uri.parse("content://gone/export.txt")) // no provider answers: the stream cannot open
        assertEquals("Error: Failed! Please catch log to identify reason!", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("Export or share").assertIsDisplayed()
    }

    @Test fun shareStartsTheChooserWithTheBoardText() {
        openCard("Shared text, ü", "Export WritingBoard text")
        rule.onNodeWithText("Share text").performClick()
        rule.onNodeWithText("Confirm").performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent in EXTRA_INTENT; its action, type and text must match
        // the board text.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain", "Shared text, ü"),
            listOf(send.action, send.type, send.getStringExtra(Intent.EXTRA_TEXT)))
        rule.onNodeWithText("Export or share").assertDoesNotExist()
    }

    @Test fun importPutsTheFileTextOnTheBoardAndStoresIt() {
        val file = File.createTempFile("notes", ".txt").apply { deleteOnExit(); writeText("Imported, naïve") }
        openCard("old", "Import text to WritingBoard")
        rule.onNodeWithText("Select a text file").performClick()
        // A file URI is read directly, so no stream supplier is registered; the picked file's name
        // then shows in the dialog.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick(Uri.fromFile(file)).action)
        rule.onNodeWithText(file.name).assertIsDisplayed()
        rule.onNodeWithText("Confirm").performClick()
        assertEquals("Success", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("Imported, naïve").assertIsDisplayed()
        assertEquals("Imported, naïve", store.text())
    }

    /**
     * Confirm without a file only shows a toast, keeps the dialog open and leaves the stored text
     * as it was.
     */
    @Test fun importConfirmBeforePickingAFileAsksForOne() {
        openCard("old", "Import text to WritingBoard")
        rule.onNodeWithText("Confirm").performClick()
        assertEquals("Select a text file first", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("Select a text file").assertIsDisplayed()
        assertEquals("old", store.text())
    }
}
