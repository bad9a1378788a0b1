package com.belrivik.writingboard.glance

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontFamily
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.belrivik.writingboard.R
import com.belrivik.writingboard.ui.setting.data.SettingOption

/**
 * The board's saved text on the home screen, in the board's font style. Placed by the text-only
 * receiver, it shows the text alone.
 */
class WritingBoardWidget : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        val textOnly = AppWidgetManager.getInstance(context).getAppWidgetInfo(appWidgetId)?.provider?.className ==
            WritingBoardTextOnlyWidgetReceiver::class.java.name
        val set = SettingOption(context)
        provideContent {
            // update() only recomposes a running session: the stored text and font style are state here,
            // read again when the store changes.
            var text by remember { mutableStateOf(set.text()) }
            var fontStyle by remember { mutableIntStateOf(set.fontStyle()) }
            DisposableEffect(set) {
                val store = set.store
                val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
                    text = set.text()
                    fontStyle = set.fontStyle()
                }
                store.registerOnSharedPreferenceChangeListener(listener)
                onDispose { store.unregisterOnSharedPreferenceChangeListener(listener) }
            }
            val style = TextStyle(
                color = ColorProvider(R.color.WidgetTextColor),
                fontSize = 24.sp,
                fontFamily = listOf(FontFamily.Monospace, FontFamily.SansSerif, FontFamily.Serif, FontFamily.Cursive)
                    .getOrElse(fontStyle) { FontFamily.SansSerif }
            )
            if (textOnly) {
                Box(GlanceModifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(text, style = style) }
            } else {
                Row(GlanceModifier.fillMaxSize().background(R.color.WidgetBackground),
                    verticalAlignment = Alignment.CenterVertically) {
                    Spacer(GlanceModifier.fillMaxHeight().width(8.dp).background(R.color.WidgetSide))
                    Text(text, GlanceModifier.padding(12.dp), style = style)
                }
            }
        }
    }
}
