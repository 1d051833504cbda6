/*
 * Shows a yes/no dialog before stopping one video's download; yes makes the fragment's view model
 * cancel it by id.
 */
package org.valnoria.ldssa.ux.content.item

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import org.valnoria.ldssa.R

internal class VideoDownloadCancelAction constructor(
    private val fragment: ContentItemFragment,
    private val density: Float
) : (String) -> Unit {

    override fun invoke(videoId: String) {
        // requireActivity throws if the fragment is not attached, so invoke only while it is.
        val context = fragment.requireActivity() as Context

        MaterialDialog(context).show {
            title(R.string.download_cancel_single)
            message(R.string.download_cancel_single_message)

            positiveButton(R.string.yes) {
                fragment.viewModel.cancelVideoDownload(videoId)
            }

            negativeButton(R.string.no)
        }
    }
}
