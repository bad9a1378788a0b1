package com.belrivik.writingboard.component

import android.view.HapticFeedbackConstants
import android.view.SoundEffectConstants
import android.view.View

/** Click sound and haptic feedback, played through the given view. */
class Feedback(private val view: View) {
    fun createClickSound() = view.playSoundEffect(SoundEffectConstants.CLICK)

    fun createOneTick() = view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
}
