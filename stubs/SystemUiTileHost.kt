package com.belrivik.writingboard.stubs

import android.app.PendingIntent
import android.service.quicksettings.TileService
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTileService

/**
 * Stand-in for the system UI that hosts a tile: Robolectric binds no system service to a
 * TileService, so startActivityAndCollapse(PendingIntent) (Android 14+) starts the pending
 * intent as the system UI does.
 */
@Implements(TileService::class)
class SystemUiTileHost : ShadowTileService() {
    /**
     * Only sends the intent; Android also collapses the quick settings panel.
     */
    @Implementation(minSdk = 34)
    protected fun startActivityAndCollapse(pendingIntent: PendingIntent) = pendingIntent.send()
}
