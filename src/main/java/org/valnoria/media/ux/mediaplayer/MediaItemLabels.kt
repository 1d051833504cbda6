/*
 * Produces labels for one media item from its metadata. Variant 0 is a content lambda that draws
 * the title, while any other variant returns the title and formatted file size as a String.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.ComposerImpl
import androidx.media3.common.MediaItem
import kotlin.uuid.UuidKt
import org.valdaza.mobile.commons.ext.LdsFileUtil

class MediaItemLabels(
    // 0 draws the title text, any other value returns the title with the file size
    val variant: Int,
    val item: MediaItem,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // Draws only when shouldExecute allows it. A null title becomes an empty string,
                // and the text uses the labelLarge style from the current typography.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val title = item.mediaMetadata.title?.toString()
                    TextKt.Text__4IGK_g(
                        title ?: "", null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        (composer.consume(TypographyKt.LocalTypography) as Typography).labelLarge,
                        composer, 0, 3120, 55294
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as ComposerImpl
                // The replace group opened here must be closed by composer.end before the label is
                // returned. A null file size is passed on as 0L, and the label is the title, a
                // newline and the size text.
                composer.startReplaceGroup(788999366)
                val title = item.mediaMetadata.title ?: ""
                val fileSize = UuidKt.getFileSize(item)
                val sizeText = LdsFileUtil.byteCountToDisplaySize(fileSize ?: 0L)
                val label = "$title\n$sizeText"
                composer.end(false)
                return label
            }
        }
    }
}
