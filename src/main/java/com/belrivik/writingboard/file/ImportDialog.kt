package com.belrivik.writingboard.file

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.belrivik.writingboard.R
import com.belrivik.writingboard.component.Feedback
import com.belrivik.writingboard.ui.WritingBoardViewModel
import com.belrivik.writingboard.ui.main.TextState
import com.belrivik.writingboard.ui.main.TextStateSetter

/**
 * Warns that the board's text will be replaced, lets the user pick a text file, and on confirm puts
 * its text on the board, saved as the board saves it.
 */
@Composable
fun ImportDialog(
    onDismissRequest: () -> Unit,
    context: Context,
    feedback: Feedback,
    viewModel: WritingBoardViewModel,
    file: TextFile = TextFile(context)
) {
    val uri = remember { mutableStateOf(null as Uri?) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) {
        if (it != null) uri.value = it
    }
    AlertDialog(
        onDismissRequest = onDismissRequest,
        icon = { Icon(painterResource(R.drawable.warning), contentDescription = null) },
        title = { Text(stringResource(R.string.import_text_to_writingboard)) },
        text = {
            Column {
                Text(stringResource(R.string.waring_to_import_text))
                OutlinedButton(onClick = { launcher.launch(arrayOf("text/*")) }) {
                    Text(uri.value?.lastPathSegment ?: stringResource(R.string.select_a_text_file))
                }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                feedback.createClickSound()
                val picked = uri.value
                if (picked == null) {
                    Toast.makeText(context, R.string.select_text_file_first, Toast.LENGTH_SHORT).show()
                } else if (file.import(picked) {
                        viewModel.formatThenSave(it, context, true)
                        TextStateSetter(viewModel)(false, TextState(requestMatch = true))
                    } == 0) {
                    Toast.makeText(context, R.string.success, Toast.LENGTH_SHORT).show()
                    onDismissRequest()
                }
            }) { Text(stringResource(R.string.confirm)) }
        },
        dismissButton = {
            TextButton(onClick = {
                onDismissRequest()
                feedback.createClickSound()
            }) { Text(stringResource(R.string.cancel)) }
        }
    )
}
