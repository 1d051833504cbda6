package org.valnoria.ldssa.ux

import android.graphics.Bitmap
import android.os.Build
import android.view.View
import androidx.activity.compose.LocalActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import co.touchlab.kermit.Logger
import java.io.FileOutputStream
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.util.ImageUtil
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.mobile.ui.compose.ui.HandleLifecycle

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HandleCaptureScreenState(
    captureScreenState: (ScreenId) -> Unit,
) {
    // Only a MainActivity can supply the view model's screen id, so any other host returns here
    // and no capture handler is registered.
    val activity = (LocalActivity.current as? MainActivity) ?: return
    val view = LocalView.current
    // Remembered once; the callback reads its current value at pause time rather than the value at
    // composition. It holds the time of the last resume.
    val resumeTime = remember { mutableLongStateOf(-1L) }
    val density = LocalDensity.current
    // height of the expanded top app bar with its title and subtitle lines, left out of the thumbnail
    val size = with(density) {
        TopAppBarDefaults.TopAppBarExpandedHeight.toPx() +
            MaterialTheme.typography.titleLarge.lineHeight.toPx() +
            MaterialTheme.typography.bodySmall.lineHeight.toPx() +
            10.dp.toPx()
    }
    // Keyed on what the callback reads at composition, so a new bar height rebuilds the callback. The
    // screen id is read at pause time: the start-up may set it after the first composition.
    val captureState = remember(activity, view, size, captureScreenState) {
        { _: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> resumeTime.longValue = System.currentTimeMillis()
                Lifecycle.Event.ON_PAUSE -> {
                    val screenId = activity.viewModel.screenId
                    captureScreenThumbnail(activity, view, screenId, size, resumeTime)
                    // Runs on every pause with a screen id, whether or not a thumbnail was taken.
                    if (screenId != null) captureScreenState(screenId)
                }
                else -> Unit
            }
        }
    }

    HandleLifecycle(captureState)
}

/**
 * Saves a thumbnail of the screen as files/thumb/<screenId>.png, once the screen has been shown for
 * more than 500 ms. The top [stripTop] pixels (the app bar) are left out on API 28 and later.
 */
private fun captureScreenThumbnail(activity: MainActivity, view: View, screenId: ScreenId?, stripTop: Float, resumeTime: MutableLongState) {
    if (System.currentTimeMillis() - resumeTime.longValue <= 500L) return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        try {
            ImageUtil.createViewBitmapNew(screenId, activity, view, ImageUtil.getThumbSize(activity), stripTop.toInt())
        } catch (e: Exception) {
            Logger.e("Unable to create bitmap", e)
        }
    } else if (screenId != null) {
        var thumbnail: Bitmap? = null
        try {
            thumbnail = ImageUtil.createViewBitmapOld(view, ImageUtil.getThumbSize(activity))?.let {
                Bitmap.createScaledBitmap(
                    it,
                    activity.resources.getDimensionPixelSize(R.dimen.screens_thumb_width),
                    activity.resources.getDimensionPixelSize(R.dimen.screens_thumb_height),
                    true,
                )
            }
            if (thumbnail != null) {
                val thumbDir = activity.applicationContext.filesDir.toOkioPath().resolve("thumb")
                FileSystem.SYSTEM.createDirectories(thumbDir)
                FileOutputStream(thumbDir.resolve("${screenId.value}.png").toFile()).use { fos ->
                    thumbnail.compress(Bitmap.CompressFormat.WEBP, 90, fos)
                }
            }
        } catch (e: Exception) {
            Logger.e("Unable to create bitmap on createBitmapThumbOld()", e)
        } finally {
            thumbnail?.recycle()
        }
    }
}
