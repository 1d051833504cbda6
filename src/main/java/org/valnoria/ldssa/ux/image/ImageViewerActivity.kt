/*
 * Shows one image in a zoomable photo view, with a title, and lets the user print or share it. The
 * caller passes a title and a block of renditions as intent extras. Each load asks
 * getLargestImageUrl for the URL of the widest rendition. onCreate loads that image into the view,
 * with RequestListener hiding the loading view once the load ends. Print and share each fetch the
 * same URL again and hand the bitmap to PrintHelper or shareUtil.
 */
package org.valnoria.ldssa.ux.image

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.print.PrintHelper
import coil.Coil
import coil.ImageLoader
import coil.decode.DataSource
import coil.request.LoadRequestBuilder
import coil.request.Request
import coil.request.execute
import me.eugeniomarletti.extras.intent.IntentExtra
import me.eugeniomarletti.extras.intent.base.String
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ActivityImageViewerBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.ux.image.ImageViewerActivity.IntentOptions.imageRenditions
import org.valnoria.ldssa.ux.image.ImageViewerActivity.IntentOptions.title
import timber.log.Timber
import javax.inject.Inject

class ImageViewerActivity : BaseActivity() {

    /**
     * Injection runs in the constructor, so shareUtil is set before any lifecycle callback can use
     * it.
     */
    init {
        Injector.get().inject(this)
    }

    private lateinit var binding: ActivityImageViewerBinding

    @Inject
    lateinit var shareUtil: ShareUtil

    object IntentOptions {
        var Intent.title by IntentExtra.String(defaultValue = "")
        var Intent.imageRenditions by IntentExtra.String(defaultValue = "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleSubTitle(intent.title)
        // binding must already be assigned by bindContentView here, or reading this lateinit
        // property throws.
        binding.photoView.let {
            val imageLoader = Coil.imageLoader(it.context)
            val request = LoadRequestBuilder(it.context)
                .data(getLargestImageUrl(intent.imageRenditions))
                .target(it)
                .crossfade(true)
                .listener(RequestListener())
                .build()
            // Coil's shared loader runs this load, while print and share each build their own
            // ImageLoader.
            imageLoader.execute(request)
        }
    }

    override fun bindContentView() {
        binding = ActivityImageViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_image_viewer, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_print -> {
                printImage()
                true
            }

            R.id.menu_item_share -> {
                shareImage()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun printImage() {
        val loader = ImageLoader(this)
        // The loader's onSuccess callback receives the drawable and turns it into a bitmap for
        // PrintHelper, which prints in fill scale mode under the intent title.
        val request = LoadRequestBuilder(this)
            .data(getLargestImageUrl(intent.imageRenditions))
            .allowHardware(false) // Disable hardware bitmaps.
            .target(
                onSuccess = { result ->
                    val printHelper = PrintHelper(this)
                    printHelper.scaleMode = PrintHelper.SCALE_MODE_FILL
                    printHelper.printBitmap(
                        intent.title,
                        result.toBitmap()
                    )
                }
            )
            .build()
        loader.execute(request)
    }

    private fun shareImage() {
        val loader = ImageLoader(this)
        // A null URL from the parser is replaced with an empty string before the request is built.
        val request = LoadRequestBuilder(this)
            .data(getLargestImageUrl(intent.imageRenditions) ?: "")
            .target(
                onSuccess = { result ->
                    shareUtil.showShareDialogForImage(
                        activity = this,
                        caption = intent.title,
                        image = result.toBitmap()
                    )
                }
            )
            .build()
        loader.execute(request)

    }

    /**
     * Returns null both when a line fails to parse and when no width is above zero.
     */
    private fun getLargestImageUrl(imageRenditions: String): String? {
        try {
            // each line is "<width>x<height>,<url>"; pick the url of the widest rendition
            var largestSize = 0
            var largestUrl: String? = null
            // For example, "640x480,a" then "1280x720,b" gives widths 640 and 1280, so this
            // returns b.
            imageRenditions.lines().forEach { imageRenditionLine ->
                val split = imageRenditionLine.split(",")
                // Only the width before the "x" is compared. A line with no number there, or no
                // URL after the comma, throws and makes the whole result null.
                val size = split[0].split("x")[0].toInt()
                // The comparison is strict, so among equal widths the first line wins.
                if (size > largestSize) {
                    largestSize = size
                    largestUrl = split[1]
                }
            }

            return largestUrl
        } catch (e: Exception) {
            Timber.e("Failed to parse image renditions [$imageRenditions]")
        }
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?) {
        when (requestCode) {
            // For request code 100 only shared media is cleared from the cache, and super is not
            // called.
            100 -> shareUtil.removeSharedMediaFromCache()
            else -> super.onActivityResult(requestCode, resultCode, resultIntent)
        }
    }

    override fun getAnalyticsScreenName(): String {
        return "Image View"
    }

    /**
     * Every ending of the onCreate load (success, error or cancel) hides the loading view, while
     * onStart leaves it as it is.
     */
    private inner class RequestListener : Request.Listener {
        override fun onStart(request: Request) {
            super.onStart(request)
        }

        override fun onCancel(request: Request) {
            hideLoadingView()
        }

        override fun onError(request: Request, throwable: Throwable) {
            hideLoadingView()
        }

        override fun onSuccess(request: Request, source: DataSource) {
            hideLoadingView()
        }

        private fun hideLoadingView() {
            binding.loadingView.visibility = View.GONE
        }
    }
}
