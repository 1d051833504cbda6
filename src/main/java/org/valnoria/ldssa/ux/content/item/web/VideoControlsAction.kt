/*
 * Handles a video-control request from the web content fragment, either asking its view model to
 * prompt a download or opening a confirmation dialog. The dialog's positive button hands the video
 * id to VideoControlsClickListener, which performs the removal or cancellation. The negative
 * button has a null listener, so it only dismisses the dialog.
 */
package org.valnoria.ldssa.ux.content.item.web

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.valnoria.ldssa.R
import org.valnoria.mobile.data.VideoAssetId

class VideoControlsAction(
    private val fragment: ContentItemWebFragment,
    private val classId: Int,
) : (VideoAssetId) -> Unit {
    // classId: 0 = prompt download, 1 = confirm delete, otherwise = confirm cancel download
    override fun invoke(videoAssetId: VideoAssetId) {
        // The id is unwrapped once, so the view-model call and the dialog listener both receive
        // the same string.
        val videoId = videoAssetId.value

        when (classId) {
            0 -> fragment.viewModel.promptDownloadVideo(videoId)

            // requireActivity throws if the fragment is detached, so the fragment must still be
            // attached when this is invoked.
            1 -> MaterialAlertDialogBuilder(fragment.requireActivity())
                .setTitle(R.string.delete_video_title)
                .setMessage(R.string.delete_video)
                .setPositiveButton(R.string.delete, VideoControlsClickListener(fragment, videoId, 0))
                .setNegativeButton(R.string.cancel, null)
                .show()

            else -> MaterialAlertDialogBuilder(fragment.requireActivity())
                .setTitle(R.string.download_cancel_single)
                .setMessage(R.string.download_cancel_single_message)
                .setPositiveButton(R.string.yes, VideoControlsClickListener(fragment, videoId, 1))
                .setNegativeButton(R.string.no, null)
                .show()
        }
    }
}
