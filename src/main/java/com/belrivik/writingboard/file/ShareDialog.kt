/*
 * Shows a confirm/cancel dialog that lets the user either export the given text into a document
 * they create or share it as text. A two-segment row writes the chosen mode into a saved index.
 * The confirm button reads that index and either launches the system create-document picker or
 * calls the text file helper's share directly. The picker's result comes back through the launcher
 * callback, which writes the text to the returned location. Both paths treat a status of 1 as
 * failure and show an error toast, and otherwise close the dialog; every button press also plays
 * the click sound.
 */
package com.belrivik.writingboard.file

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belrivik.writingboard.R
import com.belrivik.writingboard.component.Feedback
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShareDialog(
    onDismissRequest: () -> Unit,
    shareText: String,
    context: Context,
    feedback: Feedback,
    modifier: Modifier = Modifier,
    file: TextFile = TextFile(context)
) {
    // Each entry's id is both the selection index and the segment position used for its shape, so
    // the ids must stay 0 and 1 in list order.
    val list = listOf(
        ListData(0, stringResource(R.string.export_file)),
        ListData(1, stringResource(R.string.share_text))
    )
    // rememberSaveable keeps the chosen mode across configuration changes; the initial 0 selects
    // export.
    val selectedItemIndex = rememberSaveable { mutableIntStateOf(0) }
    val errorToast = Toast.makeText(
        context,
        "Error: Failed! Please catch log to identify reason!",
        Toast.LENGTH_SHORT
    )
    val uri = remember { mutableStateOf(null as Uri?) }
    // Remembered, so the fourteen-digit timestamp (year down to seconds) is taken once when the
    // dialog enters composition and the suggested name stays the same across recompositions.
    val time = remember { SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date()) }
    val fileName = "WritingBoard_$time.txt"
    // The launcher is registered during composition, as the activity result API requires; launch
    // passes fileName as the suggested title, and the callback receives the Uri the user picked.
    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.CreateDocument(
            "text/plain")
        ) {
            uri.value = it
            // A null Uri means the picker was cancelled, so nothing is written and the dialog
            // stays open.
            if (uri.value != null) {
                val exportStatus = file.export(shareText, uri.value!!)
                // Only a status of exactly 1 counts as failure; any other value closes the dialog.
                if (exportStatus == 1) {
                    // Export failed
                    errorToast.show()
                } else {
                    // Export succeed
                    onDismissRequest()
                }
            }
        }

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = {
                when (selectedItemIndex.intValue) {
                    // Export finishes asynchronously, so the dialog is not dismissed here but in
                    // the launcher callback once the text has been written.
                    0 -> launcher.launch(fileName)
                    1 -> {
                        // Sharing reports its status at once, so success or failure is handled
                        // right here.
                        val shareStatus = file.share(shareText)
                        if (shareStatus == 1) {
                            // Share failed
                            errorToast.show()
                        } else {
                            // Share succeed
                            onDismissRequest()
                        }
                    }

                    else -> {
                        // Reached only if the index holds a value other than 0 or 1.
                        val malformatToast = Toast.makeText(
                            context,
                            "Error: Invalid mode",
                            Toast.LENGTH_SHORT
                        )
                        malformatToast.show()
                    }
                }
                feedback.createClickSound()
            }
            ) { Text(text = stringResource(R.string.confirm)) }
        },
        dismissButton = {
            TextButton(
                onClick = {
                    onDismissRequest()
                    feedback.createClickSound()
                }
            ) { Text(text = stringResource(R.string.cancel)) }
        },
        title = { Text(stringResource(R.string.share_title)) },
        text = {
            Column {
                Spacer(modifier.height(12.dp))
                SingleChoiceSegmentedButtonRow(
                    modifier
                        .height(42.dp)
                        .fillMaxWidth()
                ) {
                    // Selecting a segment only stores its id; nothing is exported or shared until
                    // confirm is pressed.
                    list.forEach { content ->
                        SegmentedButton(
                            modifier = modifier,
                            selected = selectedItemIndex.intValue == content.id,
                            onClick = {
                                selectedItemIndex.intValue = content.id
                                feedback.createClickSound()
                            },
                            label = { Text(content.content) },
                            shape = SegmentedButtonDefaults.itemShape(
                                index = content.id,
                                count = list.size
                            )
                        )
                    }
                }
            }
        }
    )
}


/**
 * Design-time preview with empty text and a Feedback built from the current view.
 */
@Composable
@Preview
private fun Preview() {
    val context = LocalContext.current
    val view = LocalView.current
    ShareDialog(
        onDismissRequest = {},
        shareText = "",
        context = context,
        feedback = Feedback(view)
    )
}
