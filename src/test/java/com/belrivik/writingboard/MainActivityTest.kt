/*
 * Writes the board text through SettingOption before MainActivity starts, so the app finds it on
 * start just as it would after a restart. The text comes from the board.text system property when
 * that is set, so a run can show any text. The test first checks that the text is displayed and
 * only then reads the board node and renders the window.
 */
package com.belrivik.writingboard

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belrivik.writingboard.ui.setting.data.SettingOption
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android does, with a text stored before the start. Also the README's start
 * command: it prints what the board shows and saves a screenshot to target/board.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun startShowsTheStoredText() {
        val text = System.getProperty("board.text") ?: "Hello, board"
        SettingOption(ApplicationProvider.getApplicationContext()).text(text)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.onNodeWithText(text).assertIsDisplayed()
            // The board is the one node with EditableText; fetchSemanticsNode fails if none or
            // more than one match.
            val shown = rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)).fetchSemanticsNode().config[SemanticsProperties.EditableText]
            println("The board shows: $shown")
            scenario.onActivity {
                val view = it.window.decorView
                // The bitmap takes the decor view's laid-out size, which is the whole window;
                // NATIVE graphics mode makes Robolectric draw real pixels into it.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                // The relative path resolves against the test's working directory, and the target
                // directory must already exist or outputStream throws.
                File("target/board.png").outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
            }
        }
    }
}
