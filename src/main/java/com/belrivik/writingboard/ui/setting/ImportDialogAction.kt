/*
 * Adapts a dialog-selecting callback into a no-argument click handler that always requests
 * DialogType.Import.
 */
package com.belrivik.writingboard.ui.setting

class ImportDialogAction(
    private val dialogType: (DialogType) -> Unit,
): () -> Unit {
    override fun invoke() = dialogType(DialogType.Import)
}
