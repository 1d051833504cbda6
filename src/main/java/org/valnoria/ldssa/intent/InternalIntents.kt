package org.valnoria.ldssa.intent

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.ui.activity.UriRouterActivity
import org.valnoria.ldssa.util.GLNetworkUtil
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.ldssa.ux.video.LegacyVideoPlayerActivity
import org.valnoria.ldssa.ux.video.VideoPlayerActivity

class InternalIntents(
    val appScope: CoroutineScope,
    glNetworkUtil: GLNetworkUtil,
) {
    fun startInitialActivity(activity: UriRouterActivity, uri: String? = null) {
        // The router activity finishes only after MainActivity has been requested.
        appScope.launch {
            activity.startActivity(startInitialActivityIntent(activity, uri = uri, screenId = null))
            activity.finish()
        }
    }

    companion object {
        @JvmStatic
        fun startInitialActivityIntent(
            context: Context,
            uri: String?,
            screenId: ScreenId?,
        ): Intent {
            val intent = Intent(context, MainActivity::class.java).apply {
                // MainActivity opens as a new document task each time instead of reusing an
                // existing one.
                addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                putExtra("newScreen", true)
                // A null or blank uri is left out, so MainActivity sees no "uri" extra.
                if (!uri.isNullOrBlank()) {
                    putExtra("uri", uri)
                }
                if (screenId != null) {
                    putExtra("screenId", screenId.value)
                }
            }
            return intent
        }

        @JvmStatic
        fun showVideoPlayerIntent(context: Context): Intent {
            // Picture-in-picture needs API 24 and device support. Without either, the legacy
            // player is used.
            return if (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
            ) {
                Intent(context, VideoPlayerActivity::class.java)
            } else {
                Intent(context, LegacyVideoPlayerActivity::class.java)
            }
        }
    }
}
