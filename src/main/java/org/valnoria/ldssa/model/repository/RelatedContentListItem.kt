/*
 * Wraps one row of related content: at most one annotation, image, video or text, plus a verse
 * number and start index. The row's adapter list type is derived once, when the object is built.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.content.associatedimage.AssociatedImage
import org.valnoria.ldssa.model.db.content.associatedtext.AssociatedText
import org.valnoria.ldssa.model.db.content.associatedvideo.AssociatedVideo
import org.valnoria.ldssa.model.db.content.relatedcontentitem.RelatedContentItem
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.RelatedContentAdapter.RelatedContentListType

class RelatedContentListItem(
    val relatedContentItem: RelatedContentItem? = null,
    val annotation: Annotation? = null,
    val associatedImage: AssociatedImage? = null,
    val associatedVideo: AssociatedVideo? = null,
    val associatedText: AssociatedText? = null,
    var verseNumber: String? = null,
    var startIndex: Long = 0L
) {
    /**
     * The first non-null field in the order annotation, image, video, text decides the type, so an
     * item with both an annotation and an image is ANNOTATION. With none of them set, the type is
     * RELATED_CONTENT whether or not relatedContentItem is present.
     */
    val type: RelatedContentListType = when {
        annotation != null -> {
            RelatedContentListType.ANNOTATION
        }
        associatedImage != null -> {
            // Only an explicit true is portrait; missing renditions or a null isPortrait yield
            // landscape.
            if (associatedImage.imageRenditions?.isPortrait == true)
                RelatedContentListType.ASSOCIATED_IMAGE_PORTRAIT
            else
                RelatedContentListType.ASSOCIATED_IMAGE_LANDSCAPE
        }
        associatedVideo != null -> {
            RelatedContentListType.ASSOCIATED_VIDEO
        }
        associatedText != null -> {
            RelatedContentListType.ASSOCIATED_TEXT
        }
        else -> {
            RelatedContentListType.RELATED_CONTENT
        }
    }
}
