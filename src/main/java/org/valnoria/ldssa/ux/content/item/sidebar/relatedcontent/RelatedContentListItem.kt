/*
 * Holds one row of the related-content sidebar list, built from optional sources plus a mutable
 * verse number and start index. Its type is fixed once at construction from which source field is
 * non-null.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent

import org.valnoria.ldssa.model.db.content.associatedimage.AssociatedImage
import org.valnoria.ldssa.model.db.content.associatedtext.AssociatedText
import org.valnoria.ldssa.model.db.content.associatedvideo.AssociatedVideo
import org.valnoria.ldssa.model.db.content.relatedcontentitem.RelatedContentItem
import org.valnoria.ldssa.model.db.types.RelatedContentListType
import org.valnoria.ldssa.util.AidAnnotation

data class RelatedContentListItem(
    val relatedContentItem: RelatedContentItem? = null,
    val aidAnnotation: AidAnnotation? = null,
    val associatedImage: AssociatedImage? = null,
    val associatedVideo: AssociatedVideo? = null,
    val associatedText: AssociatedText? = null,
    var verseNumber: String? = null,
    var startIndex: Long = 0,
) {
    /**
     * Sources are tested in order annotation, image, video, text, and the first non-null wins.
     * With none set, the row is RELATED_CONTENT even if relatedContentItem is null. Declared in
     * the body, type is excluded from equals, hashCode and copy and is not recomputed.
     */
    val type: RelatedContentListType = when {
        aidAnnotation != null -> RelatedContentListType.ANNOTATION
        // A null rendition or null isPortrait falls through to the landscape type.
        associatedImage != null -> if (associatedImage.imageRenditions?.isPortrait == true) {
            RelatedContentListType.ASSOCIATED_IMAGE_PORTRAIT
        } else {
            RelatedContentListType.ASSOCIATED_IMAGE_LANDSCAPE
        }

        associatedVideo != null -> RelatedContentListType.ASSOCIATED_VIDEO
        associatedText != null -> RelatedContentListType.ASSOCIATED_TEXT
        else -> RelatedContentListType.RELATED_CONTENT
    }
}
