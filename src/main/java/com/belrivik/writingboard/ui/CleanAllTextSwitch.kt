/*
 * Shows a settings card whose switch starts from cleanAllText and, on each toggle, calls a
 * CleanAllTextChange built from context, cleanAllText and clickAction.
 */
package com.belrivik.writingboard.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.belrivik.writingboard.R
import com.belrivik.writingboard.ui.component.setting.SwitchCardLayout

class CleanAllTextSwitch(
    private val cardColors: CardColors,
    private val cleanAllText: MutableState<Boolean>,
    private val context: Context,
    private val clickAction: MutableState<Boolean>
) {
    /**
     * Declared as an extension on LazyItemScope, so it can only be called where a LazyItemScope
     * receiver is in scope. Reading cleanAllText.value here recomposes the card when it changes.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        SwitchCardLayout(
            mainTitle = stringResource(R.string.clean_all_texts_button),
            initialChecked = cleanAllText.value,
            onCheckedChange = CleanAllTextChange(context, cleanAllText, clickAction),
            containerColor = cardColors
        )
    }
}
