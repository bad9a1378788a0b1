/*
 * Wraps a LazyListState as a function that returns the scroll offset inside the first visible
 * item, read fresh on each call.
 */
package com.belrivik.writingboard.ui.main

import androidx.compose.foundation.lazy.LazyListState

class ScrollOffsetProvider(val scrollState: LazyListState): () -> Int {
	override fun invoke(): Int {
		return scrollState.firstVisibleItemScrollOffset
	}
}
