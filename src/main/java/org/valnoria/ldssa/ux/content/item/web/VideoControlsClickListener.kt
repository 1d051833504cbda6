/*
 * Forwards a confirmed positive-button click from VideoControlsAction's dialogs to the fragment's
 * view model. The dialog and button arguments are ignored, so only the code given at construction
 * picks the action.
 */
package org.valnoria.ldssa.ux.content.item.web

import android.content.DialogInterface

class VideoControlsClickListener(
    private val fragment: ContentItemWebFragment,
    private val videoId: String,
    private val classId: Int,
) : DialogInterface.OnClickListener {

    // classId: 0 = remove the video, otherwise = cancel its download
    override fun onClick(
        dialog: DialogInterface,
        which: Int,
    ) {
        when (classId) {
            0 -> fragment.viewModel.removeVideo(videoId)

            else -> fragment.viewModel.cancelVideoDownload(videoId)
        }
    }
}
