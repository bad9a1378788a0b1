/*
 * Shows the board text in an editable field, seeded from the view model's stored text and linked
 * to it both ways: edits go out through onTextChange and FormatThenSaveAction, and a requestMatch
 * change lets MatchTextAction put text back into the field. Focus follows textState.isEditing.
 * Size, weight, italics, family and line mode come from the settings on each composition. Before
 * editing starts, an overlay box takes the taps.
 */
package com.belrivik.writingboard.ui.main.text

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.sp
import com.belrivik.writingboard.R
import com.belrivik.writingboard.component.Feedback
import com.belrivik.writingboard.ui.WritingBoardViewModel
import com.belrivik.writingboard.ui.main.FormatThenSaveAction
import com.belrivik.writingboard.ui.main.MatchTextAction
import com.belrivik.writingboard.ui.main.TapDismissAction
import com.belrivik.writingboard.ui.main.TextState
import com.belrivik.writingboard.ui.main.detectEditTaps
import com.belrivik.writingboard.ui.setting.data.SettingOption

/**
 * The board's text in large type, styled by the settings. A tap starts editing (unless the edit
 * button does that); while editing, a tap beside the text ends it and the keyboard's Done finishes.
 */
@Composable
fun WritingBoardText(
    lazyListState: LazyListState,
    onTextChange: (String) -> Unit,
    editAction: (SettingOption, Feedback) -> Unit,
    textState: TextState,
    doneAction: (Boolean) -> Unit,
    texHigh: Int,
    yScreenValue: Int,
    modifier: Modifier,
    viewModel: WritingBoardViewModel,
) {
    val context = LocalContext.current
    val set = SettingOption(context)
    // rememberTextFieldState uses its argument only the first time, so later changes to the stored
    // text reach the field only through the requestMatch effect.
    val state = rememberTextFieldState(viewModel.text(context))
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Runs on first composition and whenever requestMatch changes; the lambda it receives replaces
    // the field text and puts the cursor at the end.
    LaunchedEffect(textState.requestMatch) {
        MatchTextAction(viewModel, textState).invoke { state.setTextAndPlaceCursorAtEnd(it.toString()) }
    }
    LaunchedEffect(state) {
        // last starts at the current text because snapshotFlow emits the current value first, and
        // that value would otherwise be reported and saved as an edit. Text set by the match
        // effect also arrives here and is passed on like typing, unless it is unchanged.
        var last = state.text.toString()
        snapshotFlow { state.text.toString() }.collect {
            if (it == last) return@collect
            last = it
            onTextChange(it)
            // The effect is keyed on state only, so this keeps the context and SettingOption from
            // when it started; auto-save is the negation of disableAutoSave, which is asked on
            // every edit.
            FormatThenSaveAction(viewModel)(it, context, !set.disableAutoSave())
        }
    }
    LaunchedEffect(textState.isEditing) {
        if (textState.isEditing) focusRequester.requestFocus() else focusManager.clearFocus()
    }

    val multipleLines = set.allowMultipleLines()
    // Out-of-range indexes fall back to the middle choice: a fontSize() of 5 gives 60.sp, and a
    // fontWeight() of -1 gives Normal.
    val textStyle = TextStyle(
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = listOf(40.sp, 60.sp, 80.sp).getOrElse(set.fontSize()) { 60.sp },
        fontWeight = listOf(FontWeight.Thin, FontWeight.Normal, FontWeight.Bold)
            .getOrElse(set.fontWeight()) { FontWeight.Normal },
        fontStyle = if (set.italics()) FontStyle.Italic else FontStyle.Normal,
        fontFamily = when (set.fontStyle()) {
            // fontStyle 1 has no case and, like any unlisted value, uses the default family.
            0 -> FontFamily.Monospace
            2 -> FontFamily.Serif
            3 -> FontFamily(Font(R.font.cursive_chinese))
            else -> FontFamily.Default
        },
    )
    // pointerInput keyed on Unit keeps the doneAction captured on its first run, even if a later
    // call passes another.
    Box(modifier.fillMaxWidth().pointerInput(Unit) { detectTapGestures(onTap = TapDismissAction(doneAction)) }) {
        BasicTextField2(
            state = state,
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            textStyle = textStyle,
            keyboardOptions = KeyboardOptions(imeAction = if (multipleLines) ImeAction.Default else ImeAction.Done),
            onKeyboardAction = if (multipleLines) null else KeyboardActionHandler { doneAction(true) },
            lineLimits = if (multipleLines) TextFieldLineLimits.MultiLine() else TextFieldLineLimits.SingleLine,
            cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
            verticalScrollWhenCursorUnderKeyboard = true,
            lazyListState = lazyListState,
            yInScreenFromClickAsLazyList = yScreenValue,
            extraScrollValue = texHigh,
        )
        // Until editing starts, taps land here rather than in the field.
        if (!textState.isEditing) {
            // matchParentSize covers the field without changing the box's size; once isEditing
            // turns true, this overlay and its detector leave composition.
            Box(Modifier.matchParentSize().pointerInput(Unit) { detectEditTaps(set, viewModel) })
        }
    }
}
