package com.belrivik.writingboard.glance

import android.appwidget.AppWidgetManager
import android.content.Context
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
        val text = set.text()
        val style = TextStyle(
            color = ColorProvider(R.color.WidgetTextColor),
            fontSize = 24.sp,
            fontFamily = listOf(FontFamily.Monospace, FontFamily.SansSerif, FontFamily.Serif, FontFamily.Cursive)
                .getOrElse(set.fontStyle()) { FontFamily.SansSerif }
        )
        provideContent {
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
