/*
 * Renders the export settings card; a tap passes DialogType.Export to the supplied callback
 * through an ExportDialogAction, and whoever handles that callback opens the dialog.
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
class ExportCardItem(
    private val dialogType: (DialogType) -> Unit,
    private val cardColors: CardColors,
) {
    @Composable operator fun invoke(
        item: LazyItemScope,
    ) {
        // Keying remember on dialogType keeps one action across recompositions and rebuilds it
        // only when a different callback instance arrives.
        ClickCardLayout(
            intent = remember(dialogType) { ExportDialogAction(dialogType) },
            text = stringResource(R.string.export_writingboard_text),
            painter = R.drawable.output,
            contentDescription = stringResource(R.string.export_writingboard_text),
            colors = cardColors,
        )
    }
}
