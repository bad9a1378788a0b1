/*
 * Handles a tap on the language setting by checking the Android version. On Android 13 (TIRAMISU)
 * and later it opens the system app-locale screen and sets clickAction to true. On earlier
 * versions it shows a short toast and navigates to the ErrorWithSystemVersionA13 route, leaving
 * clickAction unchanged.
 */
package com.belrivik.writingboard.ui.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import androidx.navigation.NavController
import com.belrivik.writingboard.R

class LanguageClickAction(
    private val context: Context,
    private val navController: NavController,
    private val clickAction: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val intent = Intent(Settings.ACTION_APP_LOCALE_SETTINGS).apply {
                // The package URI limits the locale screen to this app.
                data = Uri.fromParts("package", context.packageName, null)
            }
            // The cast requires an Activity context; any other context fails here, before
            // clickAction is set.
            ActivityCompat.startActivityForResult(context as Activity, intent, 0, null)
            clickAction.value = true
        } else {
            Toast.makeText(context, ActivityCompat.getString(context, R.string.language_no_support), Toast.LENGTH_SHORT)
                .show()
            navController.navigate("ErrorWithSystemVersionA13")
        }
    }
}
