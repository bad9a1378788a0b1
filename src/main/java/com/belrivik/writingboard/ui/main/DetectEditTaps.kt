/*
 * Suspends to detect taps in a pointer input scope, with the tap handler picked from the settings
 * once, when detection starts.
 */
package com.belrivik.writingboard.ui.main

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.belrivik.writingboard.ui.WritingBoardViewModel
import com.belrivik.writingboard.ui.setting.data.SettingOption

internal suspend fun PointerInputScope.detectEditTaps(
    set: SettingOption,
    viewModel: WritingBoardViewModel,
) {
    // With the edit button setting on, taps do nothing instead of requesting focus.
    if (!set.editButton()) {
        detectTapGestures(onTap = FocusRequestTapAction(viewModel))
    } else {
        detectTapGestures(onTap = TapNoOp)
    }
}
