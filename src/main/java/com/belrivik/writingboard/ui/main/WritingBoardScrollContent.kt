/*
 * Builds the scrollable writing area as a LazyColumn with one item: the board text and, in some
 * button layouts, a 64 dp strip below it that reacts to long presses. A remembered offset is
 * shared state. It is captured from the list's first-item scroll offset while the soft keyboard is
 * reported shown, and it is read both as the text's y position and by the touch handler. On touch
 * down and move, that handler requests a scroll to index 1 from the touch y plus this offset.
 * Entering edit mode plays a click sound.
 */
package com.belrivik.writingboard.ui.main

import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.belrivik.writingboard.component.Feedback
import com.belrivik.writingboard.ui.WritingBoardViewModel
import com.belrivik.writingboard.ui.component.drawVerticalScrollbar
import com.belrivik.writingboard.ui.main.text.WritingBoardText
import com.belrivik.writingboard.ui.setting.data.SettingOption
import com.belrivik.writingboard.ui.theme.ThemeColor
import com.belrivik.writingboard.ui.theme.themeColor

class WritingBoardScrollContent(
	private val viewModel: WritingBoardViewModel,
	private val modifier: Modifier,
	private val scrollState: LazyListState,
	private val textState: TextState,
	private val set: SettingOption,
	private val screenController: MutableState<Boolean>,
	private val view: View
) {
	@OptIn(ExperimentalComposeUiApi::class)
	@Composable
	operator fun invoke() {
		val yInScreenFromClick = remember { mutableIntStateOf(0) }
		var yInScreen by yInScreenFromClick
		val density = LocalDensity.current.density

		// LaunchedEffect keyed on true runs once each time this branch enters composition, so the
		// offset is captured once rather than on every recomposition.
		if (viewModel.softKeyboardState()) LaunchedEffect(true) {
			setYInScreen(state = yInScreenFromClick)
		}

		// derivedStateOf makes readers recompose only when the viewport height itself changes.
		val layoutHeight by remember {
			derivedStateOf { scrollState.layoutInfo.viewportSize.height }
		}

		val scrollModifier = modifier
			.fillMaxSize()
			.padding(8.dp)
			.drawVerticalScrollbar(scrollState)

		// Keyed on the state object and density, so the handler is rebuilt only when one of them
		// changes.
		val pointerHandler = remember(yInScreenFromClick, density) {
			PointerEventHandler(density, yInScreenFromClick)
		}

		LazyColumn(
			modifier = scrollModifier.pointerInteropFilter(
				onTouchEvent = pointerHandler
			), state = scrollState
		) {
			val buttonHeight = if (set.buttonStyle() == 2) 110 else 58
			// The spacer appears only with button style 1, either when the edit-button setting is
			// on but the edit button state is off, or when text is not set always visible.
			val addSpacer = (set.buttonStyle() == 1 && !textState.editButtonState && set.editButton())
					|| (set.buttonStyle() == 1 && !set.alwaysVisibleText())
			val textAreaHeight = if (addSpacer) 64 else 0

			item {
				val texHigh = buttonHeight + if (screenController.value) 70 else 0
				// For example, a 2000 px viewport at density 2.5 gives (2000 - 5) / 2.5 = 798 dp,
				// or 734 dp when the 64 dp spacer is added.
				val textModifier = modifier.heightIn(
					min = (((layoutHeight - 5) / density) - textAreaHeight).dp
				)
				// At the end of the list the click position is shifted by 28
				val yScreenValue = if (!scrollState.canScrollForward && !set.alwaysVisibleText() && set.buttonStyle() == 1) {
					// For example, a stored offset of 100 becomes 128.
					yInScreen + 28
				} else yInScreen

				WritingBoardText(
					scrollState,
					{ viewModel.textChangeHandler(it, textState) },
					viewModel::editAction,
					textState,
					viewModel::doneAction,
					texHigh,
					yScreenValue,
					textModifier,
					viewModel
				)

				if (addSpacer) {
					Spacer(modifier = modifier
						.height(64.dp)
						.fillMaxWidth()
						.background(color = themeColor(ThemeColor.BoardColor))
						.semantics(mergeDescendants = true) {}
						.pointerInput(Unit) {
							// A long press on the strip enters edit mode with a new TextState,
							// unless text is set always visible.
							detectTapGestures(
								onLongPress = {
									if (set.alwaysVisibleText()) return@detectTapGestures
									viewModel.textStateSetter(state = true, textState = TextState(isEditing = true))
								})
						})
				}
			}
		}

		if (textState.isEditing) {
			// The effect leaves composition when editing ends, so the sound plays once each time
			// editing starts.
			LaunchedEffect(true) {
				Feedback(view).createClickSound()
			}
		}
	}

	private inner class PointerEventHandler(
		private val density: Float,
		private val yInScreenFromClick: MutableIntState,
	): (MotionEvent) -> Boolean {
		override fun invoke(e: MotionEvent): Boolean {
			when (e.action) {
				MotionEvent.ACTION_DOWN -> {
					// The offset is y truncated, times density, truncated again, plus the stored
					// offset, minus 65. For example, y = 120.7 at density 2.0 with 30 stored gives
					// 240 + 30 - 65 = 205.
					scrollState.requestScrollToItem(
						index = 1,
						scrollOffset = ((e.y).toInt() * density).toInt() + yInScreenFromClick.intValue - 65
					)
				}
				// Repeats the same request so the list follows the finger while dragging.
				MotionEvent.ACTION_MOVE -> {
					scrollState.requestScrollToItem(
						index = 1,
						scrollOffset = ((e.y).toInt() * density).toInt() + yInScreenFromClick.intValue - 65
					)
				}
			}
			// Reports every event as not consumed by this filter.
			return false
		}
	}

	/**
	 * Copies the current first-item scroll offset into the shared state read by the text and the
	 * touch handler.
	 */
	private fun setYInScreen(state: MutableIntState) {
		state.intValue = scrollState.firstVisibleItemScrollOffset
	}
}
