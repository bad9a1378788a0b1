/*
 * A no-op Offset callback that ignores the offset it receives.
 */
package com.belrivik.writingboard.ui.main.nav

import androidx.compose.ui.geometry.Offset

internal val DefaultNavBarOffsetCallback: (Offset) -> Unit = {}
