/*
 * Moves plain text in and out of the app: writing it as UTF-8 to a document URI, reading a URI
 * back into a callback, or offering it to a system share chooser. Each method returns 0 on success
 * and 1 after logging a caught exception.
 */
package com.belrivik.writingboard.file

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader

class TextFile(private val context: Context) {
    fun export(shareText: String, uri: Uri): Int {
        return try {
            // When the resolver returns null, nothing is written and 0 is still returned.
            context.contentResolver.openOutputStream(uri)?.use { outputStream ->
                val bytes = shareText.toByteArray(Charsets.UTF_8)
                outputStream.write(bytes)
            }

            // Success
            0
        } catch (error: Exception) {
            // Error
            Log.e("WritingBoardTag", "ERROR: $error");
            1
        }
    }

    fun share(shareText: String): Int {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareText)
            type = "text/plain"
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val shareIntent = Intent.createChooser(sendIntent, null)

        return try {
            // The chooser needs its own new-task flag because startActivity receives the chooser
            // intent rather than sendIntent.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(shareIntent)
            0
        } catch (error: Exception) {
            // Error
            Log.e("WritingBoardTag", "ERROR: $error");
            1
        }
    }

    fun import(uri: Uri, output: (String) -> Unit): Int {
        return try {
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                val bufferedReader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192)
                // The whole content is read into one string first, so the callback runs at most
                // once. A null stream skips it and still yields 0.
                output(bufferedReader.readText())
            }

            // Success
            0
        } catch (error: Exception) {
            // Error
            Log.e("WritingBoardTag", "ERROR: $error");
            1
        }
    }
}
