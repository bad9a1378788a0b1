/*
 * Draws a clickable settings card whose click only sets addTileClick; the tile request itself runs
 * in the following composition. On API 33 and up that pass calls RequestAdd and reads
 * viewModel.resultOfQST: a value of -5 re-arms the flag through a main-thread post, and anything
 * else shows the result toast and sets the shared clickAction. Below API 33 one click brings the
 * toast, the feedback and then the dialog. The error log call runs on every pass, retries
 * included.
 */
package com.belrivik.writingboard.ui.setting

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CardColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.belrivik.writingboard.R
import com.belrivik.writingboard.tile.QSTileRequestResult
import com.belrivik.writingboard.tile.QSTileService
import com.belrivik.writingboard.ui.WritingBoardViewModel
import com.belrivik.writingboard.ui.setting.card.ClickCardLayout

/**
 * Settings card that asks the system to add the quick settings tile. Below API 33 it shows an
 * explanatory dialog instead.
 */
class QsTileCardItem(
    private val cardColors: CardColors,
    private val viewModel: WritingBoardViewModel,
    private val clickAction: MutableState<Boolean>
) {
    /**
     * As an operator invoke, callers write QsTileCardItem(...)(). The remembered flags belong to
     * that call site in the composition, not to the object, so a fresh instance on each
     * recomposition keeps them.
     */
    @Composable
    operator fun invoke() {
        // Plain remember, so both flags reset if the list item leaves composition, for example
        // when it is scrolled far away.
        var addTileClick by remember {
            mutableStateOf(false)
        }
        var requestResultAlert by remember {
            mutableStateOf(false)
        }
        ClickCardLayout(
            intent = {
                // Add QST Logic
                addTileClick = true
            },
            text = stringResource(
                R.string.Add_QS_Tile
            ),
            painter = R.drawable.writingboard_logo,
            contentDescription = stringResource(
                R.string.qs_tile
            ),
            colors = cardColors
        )
        // Runs during composition while the flag is set. The flag is cleared at the end, so each
        // click handles one pass.
        if (addTileClick) {
            // Tile add requests exist from API 33. Older levels get resultOfQST = -1 and the
            // dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The outcome is not returned; it is read from viewModel.resultOfQST just below.
                QSTileService().RequestAdd()
            } else {
                viewModel.resultOfQST = -1
                requestResultAlert = true
            }
            // While resultOfQST is -5, the flag is set again 50 ms later so this block reruns and
            // checks again. Below API 33 it is -1, so no retry happens there.
            if (viewModel.resultOfQST != -5) {
                // Make Toast about request result
                QSTileRequestResult().makeToast()
                // This is the list's shared flag, so SettingFunctionList plays its tick or click
                // sound on its next composition.
                clickAction.value = true
            } else {
                // Check again after a short delay
                Handler(Looper.getMainLooper()).postDelayed(
                    { addTileClick = true }, 50
                )
            }
            // Make Error Log
            QSTileRequestResult().makeErrorLog()
            // The reset comes after the post, so a retry reaches this block as a new change to
            // true 50 ms later.
            addTileClick = false
        } else if (requestResultAlert) {
            // The branches are exclusive, so this shows only on a later recomposition, after
            // addTileClick is back to false.
            AlertDialog(
                onDismissRequest = { requestResultAlert = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            requestResultAlert = false
                        }
                    ) { Text(text = stringResource(R.string.OoT_OK)) }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            requestResultAlert = false
                        }
                    ) { Text(text = stringResource(android.R.string.cancel)) }
                },
                icon = { Icon(imageVector = Icons.Filled.Info, contentDescription = null) },
                title = { Text(text = stringResource(R.string.Add_QS_Tile)) },
                text = { Text(text = stringResource(R.string.qs_tile)) }
            )
        }
    }
}
