/*
 * Lays out the manual's text in a centered, 32dp-padded full-screen column, with a second
 * paragraph about the edit button when editButton is true, and a single button that calls onDone.
 * It keeps no state of its own; whether it shows, and what dismissing it records, are up to the
 * caller.
 */
package com.belrivik.writingboard.ui.component.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belrivik.writingboard.R

/** How the hidden button style is used: where its zones are, and Done to put the manual away. */
@Composable
fun ManualLayout(editButton: Boolean, onDone: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.button_manual), color = MaterialTheme.colorScheme.onBackground, textAlign = TextAlign.Center)
        if (editButton) {
            Text(stringResource(R.string.edit_button_manual), color = MaterialTheme.colorScheme.onBackground, textAlign = TextAlign.Center)
        }
        // The button does nothing but call onDone, so any flags to store on dismissal belong in
        // that callback.
        Button(onClick = onDone, content = manualLayoutDoneIcon)
    }
}
