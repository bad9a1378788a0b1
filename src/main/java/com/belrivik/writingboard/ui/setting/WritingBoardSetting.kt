/*
 * Lays out the settings screen and owns which file dialog is open. The setting list gets a setter
 * for that choice. Picking Export or Import stores a DialogType, and the when block after the
 * column then draws ShareDialog or ImportDialog. Each dialog gets a dismiss lambda that sets the
 * choice back to null. The ViewModel passed in, or the default from viewModel(), is shared with
 * the list and the import dialog, and its text for the context is what export hands on.
 */
package com.belrivik.writingboard.ui.setting

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.belrivik.writingboard.R
import com.belrivik.writingboard.component.Feedback
import com.belrivik.writingboard.file.ImportDialog
import com.belrivik.writingboard.file.ShareDialog
import com.belrivik.writingboard.ui.WritingBoardSettingDragIgnore
import com.belrivik.writingboard.ui.WritingBoardSettingNavButton
import com.belrivik.writingboard.ui.WritingBoardViewModel
import com.belrivik.writingboard.ui.theme.ThemeColor
import com.belrivik.writingboard.ui.theme.themeColor

/** The settings screen: a back button over the list of setting cards, and the file dialogs. */
@Composable
fun WritingBoardSetting(
    navController: NavController,
    context: Context,
    view: View,
    viewModel: WritingBoardViewModel = viewModel()
) {
    // Null means no dialog is open; the cast gives mutableStateOf the nullable type, so a
    // DialogType can be set later.
    var dialog by remember { mutableStateOf(null as DialogType?) }
    // This is handed only to the back button; nothing else in this screen reads it.
    val scrolled = remember { mutableStateOf(true) }
    Column(Modifier.fillMaxSize().background(themeColor(ThemeColor.BoardColor))) {
        // Vertical drags on the header row are detected here and each one is passed to
        // WritingBoardSettingDragIgnore.
        Row(
            Modifier.fillMaxWidth().padding(8.dp)
                .pointerInput(Unit) { detectVerticalDragGestures(onVerticalDrag = WritingBoardSettingDragIgnore) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The trailing () invokes the value that WritingBoardSettingNavButton returns, in the
            // same way WidgetCardItem is drawn.
            WritingBoardSettingNavButton(navController, scrolled)()
            Text(
                stringResource(R.string.settings),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
        }
        SettingFunctionList(rememberLazyListState(), navController, context, view, { dialog = it }, viewModel = viewModel)
    }
    val dismiss = { dialog = null }
    // Since dialog is state, a choice made in the list recomposes this block; the export text is
    // read only while its dialog is composed.
    when (dialog) {
        DialogType.Export -> ShareDialog(dismiss, viewModel.text(context), context, Feedback(view))
        DialogType.Import -> ImportDialog(dismiss, context, Feedback(view), viewModel)
        null -> {}
    }
}
