/*
 * Accepts any ButtonClickType and does nothing with it.
 */
package com.belrivik.writingboard.ui.main.nav

object NavBarStylePreviewClickHandler : (ButtonClickType) -> Unit {
    override fun invoke(type: ButtonClickType) {}
}
