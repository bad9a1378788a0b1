/*
 * Robolectric tests for the two home-screen widget receivers: the full one and the text-only one.
 * Before each test, startProcess rebuilds WorkManager and the start-up registry, then registers
 * both providers with the shadow AppWidgetManager. Each test stores settings through SettingOption
 * or the Settings screen, then calls place to bind a widget id and deliver an update broadcast.
 * shown then polls the widget's drawn views until a spanned text with a typeface family appears.
 * sideViews counts the coloured side views that only the full widget draws.
 */
package com.belrivik.writingboard.glance

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.TypefaceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl
import com.belrivik.writingboard.MainActivity
import com.belrivik.writingboard.R
import com.belrivik.writingboard.ui.setting.data.SettingOption
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The widgets as the launcher places them, and the Settings cards that pin and restyle them. */
@RunWith(AndroidJUnit4::class)
class WidgetTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val manager = AppWidgetManager.getInstance(context)
    private val full = ComponentName(context, WritingBoardWidgetReceiver::class.java)
    private val textOnly = ComponentName(context, WritingBoardTextOnlyWidgetReceiver::class.java)

    @Before fun startProcess() {
        // Android creates the manifest's start-up provider (WorkManager's initializer) as the process starts.
        // Robolectric does not, and keeps the last test's WorkManager and start-up registry: clear them.
        for ((type, field) in listOf(WorkManagerImpl::class.java to "sDefaultInstance",
            WorkManagerImpl::class.java to "sDelegatedInstance", AppInitializer::class.java to "sInstance"))
            // Each field is static, so set(null, null) writes it with no receiver object; this has
            // to run before the provider below, so that its start-up builds new instances instead
            // of returning the old ones.
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        // Creating the provider runs its onCreate, which is where androidx start-up runs its
        // initializers, WorkManager's among them.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.belrivik.writingboard.androidx-startup")
        // The providers the launcher knows from the manifest.
        for (c in listOf(full, textOnly)) shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().apply { provider = c })
    }

    @After fun stopWork() { WorkManager.getInstance(context).cancelAllWork() }

    /** Binds a widget id to the receiver and sends the update a launcher sends for a new widget. */
    private fun place(receiver: ComponentName, id: Int): Int {
        // Binding in the shadow is what lets getAppWidgetIds and getViewFor find this id later.
        shadowOf(manager).bindAppWidgetId(id, receiver)
        // The explicit component sends the broadcast only to this receiver, and the id array holds
        // just the new id.
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        return id
    }

    /**
     * Flattens a view tree depth first, each parent before its children; a null view gives an
     * empty list, and a FrameLayout holding one TextView gives [frame, text].
     */
    private fun views(v: View?): List<View> =
        listOfNotNull(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The widget's text and its font family, once shown in a family other than [old] (or after 20 s). */
    private fun shown(id: Int, old: String? = null): Pair<String, String>? {
        // The deadline uses wall-clock time, because the fake clocks below move only when the loop
        // advances them.
        val end = System.currentTimeMillis() + 20_000
        var seen: Pair<String, String>? = null
        // With old given, the loop keeps polling past a text that still uses the old family;
        // without it, the first readable text ends the loop.
        while ((seen == null || seen.second == old) && System.currentTimeMillis() < end) {
            // Each round moves both the Compose clock and the main looper 20 ms, so widget
            // sessions and broadcasts get to run between reads.
            rule.mainClock.advanceTimeBy(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Reads only the first TextView; a text that is not Spanned, or no view at all, counts
            // as nothing seen yet.
            val text = views(shadowOf(manager).getViewFor(id)).filterIsInstance<TextView>().firstOrNull()?.text as? Spanned
            // single() throws when the text carries no TypefaceSpan or more than one, so such a
            // widget fails the test at once instead of waiting out the 20 s.
            seen = text?.let { it.toString() to it.getSpans(0, it.length, TypefaceSpan::class.java).single().family!! }
        }
        // Gives null when nothing readable showed up in 20 s. If the family never changed, it
        // gives the last pair seen, which still has the old family, so the caller's assert shows
        // that value.
        return seen
    }

    /**
     * Only a ColorDrawable whose colour exactly equals WidgetSide counts; any other background
     * counts as zero.
     */
    private fun sideViews(id: Int) = views(shadowOf(manager).getViewFor(id))
        .count { (it.background as? ColorDrawable)?.color == context.getColor(R.color.WidgetSide) }

    @Test fun cardButtonsPinTheirOwnWidget() {
        // Makes the shadow report pin requests as supported, so the card's buttons ask for a pin.
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithContentDescription("Settings").performClick()
            rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Add a widget"))
            // Matches nodes under any parent that has the "Add a widget" title as a child. This
            // keeps "Default" from matching the theme card's option of the same name.
            val card = hasAnyAncestor(hasAnyChild(hasText("Add a widget")))
            rule.onNode(hasText("Text only") and card).performClick()
            // waitUntil polls for up to 5 s, because the pin completes after the click returns.
            rule.waitUntil(5_000) { manager.getAppWidgetIds(textOnly).size == 1 }
            assertEquals(0, manager.getAppWidgetIds(full).size)
            rule.onNode(hasText("Default") and card).performClick()
            rule.waitUntil(5_000) { manager.getAppWidgetIds(full).size == 1 }
            // The earlier text-only pin stays in place when the full widget is pinned.
            assertEquals(1, manager.getAppWidgetIds(textOnly).size)
        }
    }

    @Test fun placedWidgetsShowTheStoredTextInTheStoredFontStyle() {
        val set = SettingOption(context)
        var id = 0
        for (receiver in listOf(full, textOnly))
            // Every pair gets a new id, 1 to 6 across both receivers, so no widget reuses a view
            // from an earlier placement.
            for ((text, style) in listOf("Hello, board" to 0, "Second text" to 3, "" to 2)) {
                set.text(text)
                set.fontStyle(style)
                place(receiver, ++id)
                // The stored style indexes the family list: style 0 gives monospace, 3 gives
                // cursive and 2 gives serif. An empty text still has to carry a family.
                assertEquals(text to listOf("monospace", "sans-serif", "serif", "cursive")[style], shown(id))
                // The full widget has the side colour, the text-only one the text alone.
                assertEquals(if (receiver == full) 1 else 0, sideViews(id))
            }
    }

    @Test fun fontStyleChosenInSettingsReachesPlacedWidgets() {
        SettingOption(context).text("Hello, board")
        // The full widget gets id 1 and the text-only one id 2; place returns the id, so it can be
        // collected here.
        val ids = listOf(place(full, 1), place(textOnly, 2))
        // No font style is stored at this point, and both widgets show sans-serif.
        ids.forEach { assertEquals("Hello, board" to "sans-serif", shown(it)) }
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithContentDescription("Settings").performClick()
            rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Font style"))
            rule.onNodeWithText("Serif").performClick()
            // Passing "sans-serif" as old makes shown wait until the widget has redrawn with a new
            // family.
            ids.forEach { id -> assertEquals("Hello, board" to "serif", shown(id, "sans-serif")) }
            // Sessions end a while after their last update: then the card's update starts new ones.
            val work = WorkManager.getInstance(context).apply { cancelAllWork().result.get() }
            // Selects only requests that are RUNNING, not ones still enqueued.
            val running = WorkQuery.Builder.fromStates(listOf(WorkInfo.State.RUNNING)).build()
            // Once cancelled work has stopped running, the next click has to start fresh sessions,
            // which is the path this check covers.
            rule.waitUntil(20_000) { work.getWorkInfos(running).get().isEmpty() }
            rule.onNodeWithText("Monospace").performClick()
            // Waits until the family moves off serif, so a widget left showing serif fails with
            // that value.
            ids.forEach { id -> assertEquals("Hello, board" to "monospace", shown(id, "serif")) }
        }
    }
}
