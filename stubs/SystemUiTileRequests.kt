package com.belrivik.writingboard.stubs

import android.app.StatusBarManager
import android.content.ComponentName
import android.graphics.drawable.Icon
import java.util.concurrent.Executor
import java.util.function.Consumer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.shadows.ShadowStatusBarManager

/**
 * Stand-in for Android's system UI answering StatusBarManager.requestAddTileService, which
 * Robolectric's shadow lacks. A tile not yet added is added (the user accepts unless a test calls
 * userRefuses()) and then stays added; the answer comes on the executor the request gives.
 */
@Implements(StatusBarManager::class)
class SystemUiTileRequests : ShadowStatusBarManager() {
    @Implementation(minSdk = 33)
    protected fun requestAddTileService(
        tileServiceComponentName: ComponentName,
        tileLabel: CharSequence,
        icon: Icon,
        resultExecutor: Executor,
        resultCallback: Consumer<Int>
    ) {
        // Answers at once with no dialog, ignoring tileLabel and icon, which Android shows the
        // user in its dialog; the answer comes from the refuses flag.
        val result = when {
            tileServiceComponentName in added -> StatusBarManager.TILE_ADD_REQUEST_RESULT_TILE_ALREADY_ADDED
            refuses -> StatusBarManager.TILE_ADD_REQUEST_RESULT_TILE_NOT_ADDED
            else -> StatusBarManager.TILE_ADD_REQUEST_RESULT_TILE_ADDED.also { added += tileServiceComponentName }
        }
        resultExecutor.execute { resultCallback.accept(result) }
    }

    companion object {
        private val added = mutableSetOf<ComponentName>()
        private var refuses = false

        /** The user answers the next requests' dialog: refuses (true) or accepts (false). */
        fun userRefuses(refuse: Boolean) {
            refuses = refuse
        }

        @Resetter @JvmStatic fun clear() {
            added.clear()
            refuses = false
            ShadowStatusBarManager.reset()
        }
    }
}
