package com.belrivik.writingboard.tile

import android.app.StatusBarManager
import android.util.Log
import android.widget.Toast
import com.belrivik.writingboard.R

/** Tells the user, and the log, what came of the last tile request. */
class QSTileRequestResult {
    private val result = QSTileService.viewModel.resultOfQST

    fun makeToast() {
        val text = when (result) {
            StatusBarManager.TILE_ADD_REQUEST_RESULT_TILE_NOT_ADDED -> R.string.TILE_ADD_REQUEST_0
            StatusBarManager.TILE_ADD_REQUEST_RESULT_TILE_ALREADY_ADDED -> R.string.TILE_ADD_REQUEST_1
            StatusBarManager.TILE_ADD_REQUEST_RESULT_TILE_ADDED -> R.string.TILE_ADD_REQUEST_2
            -1 -> R.string.TILE_ADD_REQUEST_NO_SUPPORT
            -5, StatusBarManager.TILE_ADD_REQUEST_ERROR_REQUEST_IN_PROGRESS -> R.string.REQUEST_IN_PROGRESS
            else -> R.string.TILE_ADD_REQUEST_NotDetected
        }
        Toast.makeText(QSTileService.context, text, Toast.LENGTH_SHORT).show()
    }

    /** Logs the answers that are errors: the system's error codes and no support. */
    fun makeErrorLog() {
        if (result == -1 || result >= 1000) Log.e("WritingBoardTag", "Tile request failed: $result")
    }
}
