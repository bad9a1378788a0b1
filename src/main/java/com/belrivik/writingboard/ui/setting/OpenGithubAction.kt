/*
 * Opens the project's repository page with an ACTION_VIEW intent, then sets the shared clickAction
 * flag to true.
 */
package com.belrivik.writingboard.ui.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState

class OpenGithubAction(
    private val context: Context,
    private val clickAction: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val url = "https://github.com/example-dev/WritingBoard/"
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an Activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        context.startActivity(intent)
        clickAction.value = true
    }
}
