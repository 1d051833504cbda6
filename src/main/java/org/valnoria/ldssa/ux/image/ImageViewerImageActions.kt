package org.valnoria.ldssa.ux.image

import androidx.activity.ComponentActivity
import androidx.print.PrintHelper
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.toBitmap
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.util.ShareUtil

/**
 * Loads the image, then shares it with its title as caption (handleShare) or prints it. A failed
 * load does nothing.
 */
fun shareOrPrintImage(
    activity: ComponentActivity,
    shareUtil: ShareUtil,
    title: String,
    imageAssetId: ImageAssetId,
    handleShare: Boolean,
) {
    // PrintHelper and the share cache need a software bitmap.
    val request = ImageRequest.Builder(activity)
        .data(imageAssetId)
        .allowHardware(false)
        .target { image ->
            val bitmap = image.toBitmap()
            if (handleShare) {
                shareUtil.showShareDialogForImage(activity = activity, caption = title, image = bitmap)
            } else {
                PrintHelper(activity).apply { scaleMode = PrintHelper.SCALE_MODE_FILL }.printBitmap(title, bitmap)
            }
        }
        .build()
    SingletonImageLoader.get(activity).enqueue(request)
}
