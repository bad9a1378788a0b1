/*
 * Adapts a dialog-selecting callback into a no-argument click handler that always requests
 * DialogType.Export.
 */
package com.belrivik.writingboard.ui.setting

class ExportDialogAction(
    private val dialogType: (DialogType) -> Unit,
): () -> Unit {
    override fun invoke() = dialogType(DialogType.Export)
}
