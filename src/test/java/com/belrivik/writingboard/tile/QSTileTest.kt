/*
 * Robolectric tests for the quick settings tile. The SystemUiTileRequests shadow answers the
 * Settings card's add-tile requests, and the SystemUiTileHost shadow starts the tile's pending
 * intent. The first test taps the card three times and reads each answer from the latest toast.
 * The second creates the tile service directly and checks which activity its click starts.
 */
package com.belrivik.writingboard.tile

import android.os.Looper
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.belrivik.writingboard.MainActivity
import com.belrivik.writingboard.stubs.SystemUiTileHost
import com.belrivik.writingboard.stubs.SystemUiTileRequests
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The Add tile card in Settings, answered by the system UI stand-in, and the tile itself. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [SystemUiTileRequests::class, SystemUiTileHost::class])
class QSTileTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun addTileCardToastsTheSystemAnswer() {
        // The scenario stays open for the whole test, because the compose rule needs the launched
        // activity.
        ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Add quick settings tile"))
        fun tapCard(): String? {
            rule.onNodeWithText("Add quick settings tile").performClick()
            rule.waitForIdle()
            // The card looks again every 50 ms until the answer is in.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            rule.waitForIdle()
            // Gives the text of the latest toast, so each tap's answer replaces the one before.
            return ShadowToast.getTextOfLatestToast()
        }
        SystemUiTileRequests.userRefuses(true)
        // With the user refusing, the tile is not added and the shadow does not record it.
        assertEquals("The tile was not added", tapCard())
        SystemUiTileRequests.userRefuses(false)
        // After an accepted request, the shadow records the tile, so the third tap below is told
        // that it is already there.
        assertEquals("The tile was added", tapCard())
        assertEquals("The tile is already added", tapCard())
    }

    @Test fun tileClickOpensTheBoard() {
        // Creating the service through Robolectric runs onCreate before onClick.
        Robolectric.buildService(QSTileService::class.java).create().get().onClick()
        // The start is recorded on the application, because the tile starts the activity from the
        // service and not from an activity.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
    }
}
