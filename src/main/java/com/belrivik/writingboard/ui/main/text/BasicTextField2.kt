/*
 * Wraps Compose's BasicTextField with extra behaviour built from a modifier chain and local state.
 * A touch records a y position and focus changes set an editing flag. When enabled, and the
 * keyboard is open in portrait, the field's ScrollState or a given LazyListState is scrolled so
 * the touched point sits above the keyboard. The scroll position is also saved when the window
 * loses focus during editing and restored when focus returns. Key handlers re-apply a selection on
 * left Shift and delete a selection on Backspace, and keyboard height comes from a global layout
 * listener.
 */
package com.belrivik.writingboard.ui.main.text

import android.content.Context
import android.graphics.Rect
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.delete
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BasicTextField2(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    inputTransformation: InputTransformation? = null,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onKeyboardAction: KeyboardActionHandler? = null,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.Default,
    onTextLayout: (Density.(getResult: () -> TextLayoutResult?) -> Unit)? = null,
    interactionSource: MutableInteractionSource? = null,
    cursorBrush: Brush = SolidColor(MaterialTheme.colorScheme.onSurfaceVariant),
    outputTransformation: OutputTransformation? = null,
    decorator: TextFieldDecorator? = null,
    scrollState: ScrollState = rememberScrollState(),
    enableFixSelection: Boolean = true,
    enableFixNonEnglishKeyboard: Boolean = true,
    verticalScrollWhenCursorUnderKeyboard: Boolean = false,
    lazyListState: LazyListState = rememberLazyListState(),
    yInScreenFromClickAsLazyList: Int = 0,
    extraScrollValue: Int = 1
) {

    val windowInfo = LocalWindowInfo.current
    // Pixel y of the last touch down, plus 48dp. The non-lazy scroll effect reads it and resets it
    // to 0 after it scrolls.
    var yInScreenFromClick by remember {
        mutableIntStateOf(0)
    }

    // Mirrors the field's focus and gates the save and restore of the scroll position below.
    var isEditing by remember {
        mutableStateOf(false)
    }

    val density = LocalDensity.current.density

    // The composables inside are only called when this flag is true, so it should stay the same
    // for the life of a call site.
    if (verticalScrollWhenCursorUnderKeyboard) {
        var initScroll by rememberSaveable {
            mutableStateOf(false)
        }

        val keyboardHeight = currentKeyboardHeightInPx()
        val screenHeightDpWithDensity =
            LocalConfiguration.current.screenHeightDp * LocalDensity.current.density
        if (isKeyboardVisible() && !isLandscape()) {
            // With the default of 1 and a density of 3, this is 3 px, which raises the threshold
            // line slightly above the screen bottom.
            val scrollValue = (extraScrollValue * density).toInt()
            val screenHeightDpWithDensityAndExtraScroll =
                screenHeightDpWithDensity - scrollValue
            // True once the lazy list reports items. That choice decides whether the field's own
            // ScrollState or the list is scrolled.
            val isLazyListState by remember {
                derivedStateOf {
                    lazyListState.layoutInfo.totalItemsCount != 0
                }
            }
            if (!isLazyListState) {
                // Runs once each time the keyboard branch enters composition. The 300 ms delay
                // gives the keyboard height time to settle. Example: screen 2400 px, scrollValue 3
                // and keyboard 900 give a line at 1497. A tap at 1600 on the first pass becomes
                // 1700, so the target is 1700 − 1497 + 0 = 203 px.
                LaunchedEffect(key1 = true, block = {
                    delay(300)
                    if (yInScreenFromClick >= screenHeightDpWithDensityAndExtraScroll - keyboardHeight) {
                        // The extra 100 px is added only on the first scroll. initScroll is
                        // saveable and is never set back to false.
                        if (!initScroll) {
                            yInScreenFromClick += 100
                            initScroll = true
                        }
                        val scroll =
                            (yInScreenFromClick - (screenHeightDpWithDensityAndExtraScroll - keyboardHeight)) + scrollState.value
                        scrollState.animateScrollTo(
                            scroll.toInt(),
                            spring(dampingRatio = 0.8f)
                        )
                        // Cleared so that a later keyboard opening does not scroll for an old tap.
                        yInScreenFromClick = 0
                    }
                })
            } else {
                LaunchedEffect(true) {
                    delay(300)
                    if (yInScreenFromClickAsLazyList >= screenHeightDpWithDensityAndExtraScroll - keyboardHeight) {
                        // The list is scrolled relative to its current offset, by how far the
                        // caller's y lies below the line. The field's ScrollState is not used
                        // here.
                        lazyListState.animateScrollBy(
                            (yInScreenFromClickAsLazyList - (screenHeightDpWithDensityAndExtraScroll - keyboardHeight)).toFloat(),
                            spring(0.8f)
                        )
                    }
                }
            }
        }

        var rememberScroll by rememberSaveable {
            mutableIntStateOf(0)
        }

        var scrollIt by rememberSaveable {
            mutableStateOf(false)
        }

        // A snapshot is taken only when the window has lost focus during editing and no snapshot
        // is pending. The empty branch covers every other case.
        if (windowInfo.isWindowFocused || scrollIt || !isEditing) {

        } else {
            rememberScroll = scrollState.value
            scrollIt = true
        }
        if (windowInfo.isWindowFocused && scrollIt && isEditing) {
            // After focus returns, the field is moved back to the saved offset 200 ms later, and
            // the pending flag is cleared.
            LaunchedEffect(key1 = true, block = {
                delay(200)
                scrollState.scrollTo(rememberScroll)
                scrollIt = false
            })
        }
        // Leaving the field drops the saved offset, so a pending restore goes to 0.
        if (!isEditing) {
            rememberScroll = 0
        }
    }

    val scope = rememberCoroutineScope()
    // Set by any other key event and cleared after a fix. The shrink-and-grow below therefore runs
    // at most once between other keys.
    var fixSelection by remember {
        mutableStateOf(false)
    }
    // The chain starts from the caller's modifier, so the caller's modifiers come first.
    val fixEmptySelectionOnNonEnglishKeyboard = modifier.onKeyEvent {
        val nativeKeyEvent = it.nativeKeyEvent
        val end = state.selection.end
        val start = state.selection.start

        // Left Shift with a non-empty selection is consumed whether or not the fix runs.
        // onKeyEvent sees both down and up, so both are consumed.
        if (nativeKeyEvent.keyCode == KeyEvent.KEYCODE_SHIFT_LEFT && end != start && enableFixSelection) {
            if ((state.selection.start == 0 || state.selection.end == state.text.length) && fixSelection) {
                scope.launch {
                    // Shrinking the end by one and growing it back sets the same range again
                    // through two edits. These edits only run when the selection touches either
                    // end of the text.
                    state.edit { selection = TextRange(state.selection.start, state.selection.end -1) }
                    state.edit { selection = TextRange(state.selection.start, state.selection.end +1) }
                    fixSelection = false
                }
            }
            true
        } else {
            fixSelection = true
            false
        }
    }
    // Backspace deletes the selected range here in either direction and is then consumed, and an
    // empty selection is left alone. Returning false passes the key on.
    val nonEnglishBackspaceFix = fixEmptySelectionOnNonEnglishKeyboard.onPreviewKeyEvent { keyEvent ->
        if (keyEvent.key == Key.Backspace) {
            // Preview handlers run before onKeyEvent handlers, so the range is removed before the
            // Shift handler and the field see the key.
            if (enableFixNonEnglishKeyboard) {
                // Read before the edit, because deleting collapses the selection. On the key-up
                // event the selection is already collapsed, so that event is passed on.
                val deletesSelection = !state.selection.collapsed
                state.edit {
                    if (state.selection.end < state.selection.start) {
                        delete(state.selection.end, state.selection.start)
                    } else if(state.selection.start < state.selection.end) {
                        delete(state.selection.start, state.selection.end)
                    }
                }
                if (deletesSelection) return@onPreviewKeyEvent true
            }
        }
        false
    }
    val keyboardClick = nonEnglishBackspaceFix.pointerInteropFilter { motionEvent ->
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            // The event is not consumed, so the field still gets the tap.
            yInScreenFromClick = motionEvent.y.toInt() + (48 * density).toInt()

        }
        return@pointerInteropFilter false
    }

    val onFocusEvent = keyboardClick.onFocusEvent {
        // Focus gained sets isEditing to true and focus lost sets it to false.
        isEditing = it.isFocused
    }

    BasicTextField(
        state = state,
        modifier = onFocusEvent,
        enabled = enabled,
        readOnly = readOnly,
        inputTransformation = inputTransformation,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        onKeyboardAction = onKeyboardAction,
        lineLimits = lineLimits,
        onTextLayout = onTextLayout,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        outputTransformation = outputTransformation,
        decorator = decorator,
        scrollState = scrollState
    )
}

@Composable
private fun isLandscape(): Boolean {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    val screenHeight = configuration.screenHeightDp
    // Near-square screens count as portrait. Example: 800 × 760 dp gives 800 > 836, which is
    // false.
    return screenWidth > screenHeight * 1.1
}

@Composable
private fun isKeyboardVisible(): Boolean {
    // Each call registers its own layout listener and state, separate from the one at the call in
    // BasicTextField2.
    return currentKeyboardHeightInPx() != 0
}

@Composable
private fun currentKeyboardHeightInPx(): Int {
    val context = LocalContext.current
    val calculateScreenHeightWithDensity =
        (LocalConfiguration.current.screenHeightDp * LocalDensity.current.density).toInt()
    val view = LocalView.current
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    var currentKeyboardHeight by remember {
        mutableIntStateOf(0)
    }
    var sawNotZeroValue by remember {
        mutableStateOf(false)
    }

    var calculateNotZeroValue by remember {
        mutableIntStateOf(0)
    }

    // Keyed on view and imm, so a change re-registers the listener. The old listener is removed on
    // dispose.
    DisposableEffect(key1 = view, key2 = imm, effect = {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val rectangle = Rect()
            view.getWindowVisibleDisplayFrame(rectangle)

            // A negative difference is remembered as an offset for later measurements
            val hiddenHeight = calculateScreenHeightWithDensity - rectangle.bottom
            // Example: a configured height of 2340 and a frame bottom of 2400 give −60. That
            // stores an offset of 60 and reports 0. Later, with the keyboard open and the bottom
            // at 1500, it reports 840 + 60 = 900.
            val value = if (hiddenHeight < 0) {
                sawNotZeroValue = true
                calculateNotZeroValue = hiddenHeight * -1
                0
            } else if (sawNotZeroValue) {
                hiddenHeight + calculateNotZeroValue
            } else {
                hiddenHeight
            }
            currentKeyboardHeight = value
        }

        view.viewTreeObserver.addOnGlobalLayoutListener(listener)

        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    })

    return currentKeyboardHeight
}
