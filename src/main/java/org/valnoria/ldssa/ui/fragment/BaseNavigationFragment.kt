/*
 * Base fragment that notes the time of its last resume and, on pause, saves a thumbnail of the
 * whole activity window for the current screen. On API 28 and later the capture goes through
 * ContentImageUtil.createViewBitmapNew. Older versions capture the decor view, scale it to the
 * thumbnail dimensions and write a PNG to the screen's thumbs file. Subclasses supply
 * saveScreenState, which runs on every resume and pause with the shared view model's screen id,
 * even when that id is null.
 */
package org.valnoria.ldssa.ui.fragment

import android.graphics.Bitmap
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import co.touchlab.kermit.Logger
import java.io.FileOutputStream
import javax.inject.Inject
import org.valnoria.ldssa.R
import org.valnoria.ldssa.util.ContentImageUtil
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.ldssa.ux.main.MainViewModel

abstract class BaseNavigationFragment : Fragment() {

    /**
     * Scoped to the host activity, so every fragment in it sees the same screenId.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Stays at -1 until the first onResume. A pause before any resume therefore always passes the
     * 500 ms check.
     */
    var lastResumeTs: Long = -1

    @Inject
    internal lateinit var contentImageUtil: ContentImageUtil

    override fun onResume() {
        super.onResume()
        lastResumeTs = System.currentTimeMillis()
        saveScreenState(mainViewModel.screenId?.value)
    }

    final override fun onPause() {
        val activity = activity
        // When the host is not a MainActivity this is null, and the method skips the thumbnail but
        // still calls saveScreenState.
        val screenId = (activity as? MainActivity)?.viewModel?.screenId?.value
        if (screenId != null) {
            // ignore createBitmapThumb if quickly going to another fragment (1/2 sec?)
            if (System.currentTimeMillis() - lastResumeTs > 500L) {
                val thumbActivity = requireActivity()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val decorView = thumbActivity.window.decorView
                    try {
                        contentImageUtil.createViewBitmapNew(screenId, thumbActivity, decorView, ContentImageUtil.getThumbSize(thumbActivity))
                    } catch (e: Exception) {
                        Logger.e(e) { "Unable to create bitmap" }
                    }
                } else {
                    val decorView = thumbActivity.window.decorView
                    try {
                        // The bitmap is captured at getThumbSize and then rescaled to
                        // screens_thumb_width by screens_thumb_height. A null capture skips both
                        // the scaling and the file write.
                        var bitmap = ContentImageUtil.createViewBitmapOld(decorView, ContentImageUtil.getThumbSize(thumbActivity))
                        if (bitmap != null) {
                            bitmap = Bitmap.createScaledBitmap(
                                bitmap,
                                thumbActivity.resources.getDimensionPixelSize(R.dimen.screens_thumb_width),
                                thumbActivity.resources.getDimensionPixelSize(R.dimen.screens_thumb_height),
                                true
                            )
                        }
                        if (bitmap != null) {
                            // use closes the stream even if compress throws. For PNG the quality
                            // value 90 is ignored.
                            FileOutputStream(contentImageUtil.fileUtil.getThumbsFile(screenId)).use { stream ->
                                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
                            }
                            bitmap.recycle()
                        }
                    } catch (e: Exception) {
                        Logger.e(e) { "Unable to create bitmap on createBitmapThumbOld()" }
                    }
                }
            }
        }
        // Runs whether or not a thumbnail was made, and before super.onPause.
        saveScreenState(mainViewModel.screenId?.value)
        super.onPause()
    }

    /**
     * Called with null when the view model has no screen id.
     */
    abstract fun saveScreenState(screenId: String?)

}
