/*
 * Returns a click lambda; only invoking it reports ButtonClickType.Edit.
 */
package com.belrivik.writingboard.ui.main.nav

internal fun LandscapeNavBarEditAction(onClickType: (ButtonClickType) -> Unit) = { onClickType(ButtonClickType.Edit) }
