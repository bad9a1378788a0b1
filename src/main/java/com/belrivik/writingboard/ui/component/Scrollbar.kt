/*
 * Paints the list, then a 4dp gray bar on its right edge, but only when the list can scroll. Only
 * the visible items are measured, so the content height is estimated as their mean height times
 * the item count.
 */
package com.belrivik.writingboard.ui.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Draws a thin bar at the right edge that shows where the list is scrolled, while it can scroll. */
fun Modifier.drawVerticalScrollbar(state: LazyListState): Modifier = drawWithContent {
    drawContent()
    val items = state.layoutInfo.visibleItemsInfo
    if (items.isEmpty() || !(state.canScrollForward || state.canScrollBackward)) return@drawWithContent
    val itemHeight = items.sumOf { it.size }.toFloat() / items.size
    val contentHeight = itemHeight * state.layoutInfo.totalItemsCount
    val barHeight = (size.height * size.height / contentHeight).coerceAtMost(size.height)
    // Example: a mean item height of 100px, 50 items and a 1000px viewport give 5000px of content
    // and a 200px bar; item 10 at offset 30 puts the top at 1030/5000 × 1000 = 206px.
    val top = (state.firstVisibleItemIndex * itemHeight + state.firstVisibleItemScrollOffset) / contentHeight * size.height
    drawRect(
        color = Color.Gray.copy(alpha = 0.6f),
        topLeft = Offset(size.width - 4.dp.toPx(), top),
        size = Size(4.dp.toPx(), barHeight)
    )
}
