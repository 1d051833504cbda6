/*
 * Asks the user to confirm deleting one video, given by id, in a dialog over the fragment's
 * activity; only the positive button makes the view model remove it.
 */
package org.valnoria.ldssa.ux.content.item

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import org.valnoria.ldssa.R

internal class VideoDeleteAction constructor(
    private val fragment: ContentItemFragment,
    private val density: Float
) : (String) -> Unit {

    override fun invoke(videoId: String) {
        val context = fragment.requireActivity() as Context

        MaterialDialog(context).show {
            title(R.string.delete_video_title)
            message(R.string.delete_video)

            positiveButton {
                fragment.viewModel.removeVideo(videoId)
            }

            // Cancel dismisses without removing.
            negativeButton(R.string.cancel)
        }
    }
}
