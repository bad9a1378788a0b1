/*
 * Turns a click into a function object that opens the system per-app language screen for this
 * package on Android 13 and later. On older versions it shows a toast and navigates to the
 * "ErrorWithSystemVersionA13" route instead. The shared flag is set only after the settings screen
 * has been launched.
 */
package com.belrivik.writingboard.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.belrivik.writingboard.R

internal class OpenLocaleSettingsClick(
    private val context: Context,
    private val navController: NavController,
    private val clickAction: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val intent = Intent(Settings.ACTION_APP_LOCALE_SETTINGS)
            intent.data = Uri.fromParts("package", context.packageName, null)
            // The context must be an Activity for this cast to succeed; request code 0 is passed,
            // and no result handling appears here.
            ActivityCompat.startActivityForResult(context as Activity, intent, 0, null)
            clickAction.value = true
        } else {
            Toast.makeText(context, ContextCompat.getString(context, R.string.language_no_support), Toast.LENGTH_SHORT).show()
            navController.navigate("ErrorWithSystemVersionA13")
        }
    }
}
