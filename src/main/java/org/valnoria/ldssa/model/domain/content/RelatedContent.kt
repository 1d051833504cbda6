/*
 * Models the kinds of related content as a sealed hierarchy, so a `when` over `RelatedContent` can
 * cover every case without an else branch. Each subclass passes a fixed `displayOrder` to the
 * superclass (0, 1, 3, 4 or 5) and must supply its own `startIndex`.
 */
package org.valnoria.ldssa.model.domain.content

import org.valnoria.ldssa.model.domain.inlinevalue.AssociatedTextId
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.util.AidAnnotation
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

/**
 * Related content entries, each with a fixed [displayOrder] for its type
 */
sealed class RelatedContent(val displayOrder: Long) {
    /**
     * Each subclass overrides this as a constructor property, and nothing here checks its range.
     */
    abstract val startIndex: Long

    data class Annotation(
        val aidAnnotation: AidAnnotation,
        val verseNumber: String?,
        override val startIndex: Long,
    ) : RelatedContent(displayOrder = 0)

    /**
     * Only `id`, `subitemId` and `paragraphId` are required; every still-image, title and stream
     * field may be null.
     */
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
    ) : RelatedContent(displayOrder = 1)

    /**
     * `id` and `imageAssetId` share a type but are separate fields, and the constructor does not
     * link them.
     */
    data class AssociatedImage(
        val id: ImageAssetId,
        val subitemId: SubitemId,
        val paragraphId: ParagraphId,
        val imageRenditions: ImageRenditions?,
        val imageAssetId: ImageAssetId?,
        val title: String?,
        val verseNumber: String?,
        override val startIndex: Long,
    ) : RelatedContent(displayOrder = 3)

    /**
     * Unlike the video and image cases, `itemId` and `subitemId` may be null here, while `title`,
     * `subtitle` and `uri` are required.
     */
    data class AssociatedText(
        val id: AssociatedTextId,
        val itemId: ItemId?,
        val subitemId: SubitemId?,
        val paragraphId: ParagraphId,
        val title: String,
        val subtitle: String,
        val uri: String,
        val imageAssetId: ImageAssetId?,
        val imageRenditions: ImageRenditions?,
        val isFullContentItem: Boolean,
        val verseNumber: String?,
        override val startIndex: Long,
    ) : RelatedContent(displayOrder = 4)

    /**
     * The wrapped type is fully qualified because this nested class has the same simple name, and
     * it is nullable, so an entry can exist without it.
     */
    data class RelatedContentItem(
        val relatedContentItem: org.valnoria.ldssa.model.db.content.relatedcontentitem.RelatedContentItem?,
        val verseNumber: String?,
        override val startIndex: Long,
    ) : RelatedContent(displayOrder = 5)
}
