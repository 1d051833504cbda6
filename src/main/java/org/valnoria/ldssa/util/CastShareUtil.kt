/*
 * Reports whether the screen may be seen beyond the device. isScreenCastOrShared first asks
 * MediaRouter whether any non-default remote-playback route is available. It then falls back to
 * isShared, which looks for any display other than the default one, and either signal alone yields
 * true.
 */
package org.valnoria.ldssa.util

import android.app.Application
import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CastShareUtil(private val application: Application) {

    suspend fun isScreenCastOrShared(): Boolean {
        // MediaRouter is used from the main thread, and any exception there counts as no route
        // instead of failing the call.
        val castFun = withContext(Dispatchers.Main) {
            try {
                val mediaRouter = MediaRouter.getInstance(application)

                mediaRouter.isRouteAvailable(
                    MediaRouteSelector.Builder()
                        .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
                        .build(),
                    MediaRouter.AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE
                )
            } catch (e: Exception) {
                false
            }
        }

        return if (castFun || isShared()) {
            true
        } else {
            false
        }
    }

    fun isShared(): Boolean {
        val displayManager = application.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val displays = displayManager.displays
        val nonDefaultDisplays = displays.filter { it.displayId != Display.DEFAULT_DISPLAY }
        return nonDefaultDisplays.isNotEmpty()
    }
}
