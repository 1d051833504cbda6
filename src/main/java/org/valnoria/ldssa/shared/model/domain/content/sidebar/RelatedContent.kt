/*
 * Models the kinds of items a sidebar can show beside content as one sealed hierarchy, so a `when`
 * over RelatedContent must cover annotations, associated images, videos, texts and related content
 * items. Each variant carries its own payload plus a verse number and a start index, while the
 * base class fixes a display order per variant that callers can sort or group by.
 */
package org.valnoria.ldssa.shared.model.domain.content.sidebar

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.AssociatedTextId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.ParagraphId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation

/**
 * displayOrder is set by each subclass's supertype call, not passed in, so every instance of a
 * variant shares one value: annotations 0, videos 1, images 3, texts 4, related content items 5.
 */
sealed class RelatedContent(
    val displayOrder: Long,
) {
    /**
     * Every variant declares startIndex in its own constructor, so it takes part in each data
     * class's equals, hashCode and copy; displayOrder does not, since it lives outside those
     * constructors.
     */
    abstract val startIndex: Long

    data class Annotation(
        val aidAnnotation: AidAnnotation,
        val verseNumber: String?,
        override val startIndex: Long,
    ) : RelatedContent(
        displayOrder = 0L,
    )

    data class AssociatedImage(
        val id: ImageAssetId,
        val subitemId: SubitemId,
        val paragraphId: ParagraphId,
        val imageRenditions: ImageRenditions?,
        val imageAssetId: ImageAssetId?,
        val title: String?,
        val verseNumber: String?,
        override val startIndex: Long,
    ) : RelatedContent(
        displayOrder = 3L,
    )

    data class AssociatedVideo(
        val id: VideoAssetId,
        val subitemId: SubitemId,
        val paragraphId: ParagraphId,
        val stillImageRenditions: ImageRenditions?,
        val stillImageAssetId: ImageAssetId?,
        val title: String?,
        val videoRenditions: String?,
        val hlsUrl: String?,
        val verseNumber: String?,
        override val startIndex: Long,
    ) : RelatedContent(
        displayOrder = 1L,
    )

    data class AssociatedText(
        val id: AssociatedTextId,
        val itemId: ItemId,
        val subitemId: SubitemId,
        val paragraphId: ParagraphId,
        val title: String,
        val subtitle: String,
        val uri: String,
        val imageAssetId: ImageAssetId?,
        val imageRenditions: ImageRenditions?,
        val isFullContentItem: Boolean,
        val verseNumber: String?,
        override val startIndex: Long,
    ) : RelatedContent(
        displayOrder = 4L,
    )

    /**
     * The nullable payload is the database model that shares this class's simple name, hence the
     * fully qualified type.
     */
    data class RelatedContentItem(
        val relatedContentItem: org.valnoria.ldssa.shared.model.db.content.relatedcontentitem.RelatedContentItem?,
        val verseNumber: String?,
        override val startIndex: Long,
    ) : RelatedContent(
        displayOrder = 5L,
    )
}
