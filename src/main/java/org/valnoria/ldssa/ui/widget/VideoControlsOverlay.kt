/*
 * Positions a set of video controls over an inline video in a web page and switches which control
 * shows as the video's install state changes. The overlay sits in an AbsoluteLayout at the
 * element's page coordinates scaled by density, so videoElement and density must be set before it
 * is measured. setupListeners binds each button to a replaceable callback for one video id, and
 * updateInstallProgressStatus then toggles the progress ring and the download and remove buttons.
 */
package org.valnoria.ldssa.ui.widget

import android.view.LayoutInflater
import android.widget.AbsoluteLayout
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.valnoria.ldssa.databinding.OverlayVideoControlsBinding
import org.valnoria.ldssa.download.InstallProgress
import org.valnoria.ldssa.model.webview.content.dto.InlineVideoDto
import org.valnoria.mobile.data.VideoAssetId

class VideoControlsOverlay(
    activity: FragmentActivity,
) : FrameLayout(activity, null, 0) {

    var videoElement: InlineVideoDto? = null
    var density = 0f
    val binding: OverlayVideoControlsBinding

    /**
     * Each callback receives the id passed to setupListeners, and the defaults do nothing.
     */
    var onDownloadVideoListener: (videoId: VideoAssetId) -> Unit = {}
    var onPlayVideoListener: (videoId: VideoAssetId) -> Unit = {}
    var onRemoveVideoListener: (videoId: VideoAssetId) -> Unit = {}
    var onDownloadProgressListener: (videoId: VideoAssetId) -> Unit = {}
    /**
     * Gates every visibility change in updateInstallProgressStatus, while the progress and
     * indeterminate updates happen regardless.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val showDownloadButton = true
    init {
        binding = OverlayVideoControlsBinding.inflate(LayoutInflater.from(activity), this, true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setLayoutParams()
    }

    /**
     * Converts the element's page pixels to view pixels by multiplying by density, then aligns the
     * overlay's bottom with the element's bottom. For example, with leftPx 10, topPx 60, bottomPx
     * 100, density 2 and measuredHeight 40, x is 20, y is 200 - 40 = 160 and height is 200 - 120 =
     * 80. Nothing changes until videoElement is set, and missing coordinates count as 0.
     */
    fun setLayoutParams() {
        val videoElement = videoElement ?: return
        val htmlElementInfo = videoElement.htmlElementInfo
        // The parent must supply AbsoluteLayout.LayoutParams, or this cast throws.
        val layoutParams = this.layoutParams as AbsoluteLayout.LayoutParams
        layoutParams.x = (((htmlElementInfo?.leftPx ?: 0f) * density).toInt())
        layoutParams.y = (((htmlElementInfo?.bottomPx ?: 0f) * density) - measuredHeight).toInt()
        layoutParams.height = (((htmlElementInfo?.bottomPx ?: 0f) * density) - ((htmlElementInfo?.topPx ?: 0f) * density)).toInt()
        setLayoutParams(layoutParams)
    }

    /**
     * The click lambdas read the listener properties at click time, so a listener replaced
     * afterwards still takes effect. Calling this again replaces the click handlers.
     */
    fun setupListeners(videoId: VideoAssetId) {
        // Set element click listeners
        binding.downloadVideo.setOnClickListener {
            onDownloadVideoListener(videoId)
        }
        binding.removeVideo.setOnClickListener {
            onRemoveVideoListener(videoId)
        }
        binding.playVideo.setOnClickListener {
            onPlayVideoListener(videoId)
        }
        binding.circularProgressView.setOnClickListener {
            onDownloadProgressListener(videoId)
        }
        binding.circularProgressView.visibility = GONE
    }

    fun updateInstallProgressStatus(installProgress: InstallProgress) {
        val status = installProgress.status
        val downloadProgress = installProgress.downloadProgress

        // branches follow the declaration order of InstallStatus
        when (status.ordinal) {
            0, 1 -> {
                binding.circularProgressView.indeterminate = true
                if (showDownloadButton) {
                    binding.run {
                        circularProgressView.visibility = VISIBLE
                        removeVideo.visibility = GONE
                        downloadVideo.visibility = GONE
                    }
                }
            }
            2 -> {
                // At 10 or below the ring stays indeterminate. From 11 on it shows the value, so
                // 11 is drawn as 11.
                binding.circularProgressView.indeterminate = downloadProgress <= 10
                binding.circularProgressView.progress = downloadProgress
                if (showDownloadButton) {
                    binding.run {
                        circularProgressView.visibility = VISIBLE
                        removeVideo.visibility = GONE
                        downloadVideo.visibility = GONE
                    }
                }
            }
            3 -> {
                binding.circularProgressView.indeterminate = true
                if (showDownloadButton) {
                    binding.run {
                        circularProgressView.visibility = GONE
                        removeVideo.visibility = GONE
                        downloadVideo.visibility = VISIBLE
                    }
                }
            }
            4 -> {
                if (showDownloadButton) {
                    binding.run {
                        circularProgressView.visibility = GONE
                        removeVideo.visibility = GONE
                        downloadVideo.visibility = VISIBLE
                    }
                }
            }
            // Only makes the ring indeterminate and leaves the visibility of every control as it
            // was.
            5 -> {
                binding.circularProgressView.indeterminate = true
            }
            6 -> {
                if (showDownloadButton) {
                    binding.run {
                        circularProgressView.visibility = GONE
                        removeVideo.visibility = VISIBLE
                        downloadVideo.visibility = GONE
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
