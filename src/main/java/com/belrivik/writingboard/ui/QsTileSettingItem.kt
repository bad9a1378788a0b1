/*
 * Shows a card that asks the system to add the quick settings tile, and drives the request through
 * two remembered flags. A click raises the first flag. The next composition then makes the request
 * on Android 13 and later, or records -1 and raises the failure flag. It checks
 * valueState.resultOfQST, toasts and marks clickAction, logs, and clears the first flag. The
 * failure dialog can only draw on a later pass, after the first flag is down.
 */
package com.belrivik.writingboard.ui

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CardColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.postDelayed
import com.belrivik.writingboard.R
import com.belrivik.writingboard.classes.QSTileRequestResult
import com.belrivik.writingboard.classes.QSTileService
import com.belrivik.writingboard.classes.ValueState
import com.belrivik.writingboard.ui.component.setting.ClickCardLayout

@Composable
internal fun LazyItemScope.QsTileSettingItem(
    cardColors: CardColors,
    valueState: ValueState,
    clickAction: MutableState<Boolean>
) {
    // Raised by the card click and cleared at the end of the request branch below, so each raise
    // runs that branch once.
    val showAlertDialog = remember {
        mutableStateOf(false)
    }
    val showFailAlertDialog = remember {
        mutableStateOf(false)
    }
    val onClickQsTile: () -> Unit = {
        showAlertDialog.value = true
    }
    ClickCardLayout(
        onClickQsTile,
        stringResource(R.string.Add_QS_Tile),
        R.drawable.writingboard_logo,
        stringResource(R.string.qs_tile),
        cardColors
    )
    // The request runs as a side effect of composing rather than from the click handler itself.
    if (showAlertDialog.value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val qsTileService = QSTileService()
            qsTileService.RequestAdd()
        } else {
            // The value -1 is not -5, so on old versions the toast path below runs. The failure
            // dialog then appears on the following composition.
            valueState.resultOfQST = -1
            showFailAlertDialog.value = true
        }
        if (valueState.resultOfQST != -5) {
            QSTileRequestResult().makeToast()
            clickAction.value = true
        } else {
            // For -5 the flag is raised again after 50 ms on the main looper. The clear at the end
            // of this branch runs first, so the request block runs once more on a later
            // composition.
            Handler(Looper.getMainLooper()).postDelayed(50L) {
                showAlertDialog.value = true
            }
        }
        QSTileRequestResult().makeErrorLog()
        showAlertDialog.value = false
    } else if (showFailAlertDialog.value) {
        val onDismissRequest: () -> Unit = remember(showFailAlertDialog) {
            {
                showFailAlertDialog.value = false
            }
        }
        // The confirm button, the dismiss button and outside dismissal all just lower the flag;
        // none of them retries the request.
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                TextButton(onClick = { showFailAlertDialog.value = false }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { showFailAlertDialog.value = false }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            icon = {
                Icon(painterResource(R.drawable.writingboard_logo), contentDescription = null)
            },
            title = {
                Text(stringResource(R.string.Add_QS_Tile))
            },
            text = {
                Text(stringResource(R.string.qs_tile))
            }
        )
    }
}
