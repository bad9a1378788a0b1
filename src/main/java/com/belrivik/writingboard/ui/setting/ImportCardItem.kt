/*
 * Renders the import settings card; a tap passes DialogType.Import to the supplied callback
 * through an ImportDialogAction, and whoever handles that callback opens the dialog.
 */
package com.belrivik.writingboard.ui.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.belrivik.writingboard.R
import com.belrivik.writingboard.ui.setting.card.ClickCardLayout

/**
 * dialogType is a callback the card forwards to, not a stored dialog kind.
 */
class ImportCardItem(
    private val dialogType: (DialogType) -> Unit,
    private val cardColors: CardColors,
) {
    @Composable operator fun invoke(
        item: LazyItemScope,
    ) {
        // Keying remember on dialogType keeps one action across recompositions and rebuilds it
        // only when a different callback instance arrives.
        ClickCardLayout(
            intent = remember(dialogType) { ImportDialogAction(dialogType) },
            text = stringResource(R.string.import_text_to_writingboard),
            painter = R.drawable.input,
            contentDescription = stringResource(R.string.import_text_to_writingboard),
            colors = cardColors,
        )
    }
}
