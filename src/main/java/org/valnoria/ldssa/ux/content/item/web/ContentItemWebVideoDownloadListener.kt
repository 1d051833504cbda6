/*
 * Dialog button listener that, whichever button is pressed, hands the video's locale, item,
 * subitem, URL, video id and optional extra unchanged to the view model's download manager.
 */
package org.valnoria.ldssa.ux.content.item.web

import android.content.DialogInterface

class ContentItemWebVideoDownloadListener(
    private val fragment: ContentItemWebFragment,
    private val locale: String,
    private val itemId: String,
    private val subitemId: String,
    private val url: String,
    private val videoId: String,
    private val extra: String?,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.downloadManager.downloadVideo(
            locale,
            itemId,
            subitemId,
            url,
            videoId,
            extra
        )
    }
}
