/*
 * Reads associated images, videos and texts for a subitem from the content database chosen by
 * databaseId. It turns those rows into margin-indicator entries or a related-content image model.
 * Each method starts with contentDatabase(databaseId), and a null database, DAO or row yields an
 * empty list or null instead of an error. Row paragraph ids are turned into an aid, start index or
 * verse number through helper lookups.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.content.associatedvideo.AssociatedVideo
import org.valnoria.ldssa.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.model.domain.content.RelatedContent
import org.valnoria.ldssa.model.domain.inlinevalue.DatabaseId
import org.valnoria.ldssa.model.domain.inlinevalue.ImageAssetId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.domain.inlinevalue.VideoAssetId

class ContentRepository {

    // Margin indicators of a subitem: associated images first, then videos, then texts
    suspend fun getAssociatedContentMarginIndicatorData(
        databaseId: DatabaseId,
        subitemId: SubitemId
    ): Collection<AssociatedContentMarginIndicatorData> {
        // buildList keeps insertion order, so the order of the three loops sets the output order.
        // A kind whose database or DAO is null is skipped, so the result can be empty but is never
        // null.
        return buildList {
            // Each row makes its own getAid call with that row's paragraphId, so three image rows
            // mean three lookups.
            contentDatabase(databaseId)?.associatedImageDao()?.findTitleById(subitemId)?.forEach { associatedImage ->
                val aid = getAid(databaseId, subitemId, associatedImage.paragraphId)
                add(AssociatedContentMarginIndicatorData(associatedImage.imageAssetId, aid, MarginIndicatorDisplayType.ASSOCIATED_IMAGE))
            }
            contentDatabase(databaseId)?.associatedVideoDao()?.findTitleById(subitemId)?.forEach { associatedVideo ->
                val aid = getAid(databaseId, subitemId, associatedVideo.paragraphId)
                add(AssociatedContentMarginIndicatorData(associatedVideo.videoAssetId, aid, MarginIndicatorDisplayType.ASSOCIATED_VIDEO))
            }
            contentDatabase(databaseId)?.associatedTextDao()?.findTextById(subitemId)?.forEach { associatedText ->
                val aid = getAid(databaseId, subitemId, associatedText.paragraphId)
                add(AssociatedContentMarginIndicatorData(associatedText.associatedTextId, aid, MarginIndicatorDisplayType.ASSOCIATED_TEXT))
            }
        }
    }

    /**
     * Returns null when no row matches both imageAssetId and subitemId; otherwise maps the row and
     * adds paragraph position data.
     */
    suspend fun getAssociatedImageByIdAndSubitemIdFlow(
        databaseId: DatabaseId,
        subitemId: SubitemId,
        imageAssetId: ImageAssetId
    ): RelatedContent.AssociatedImage? {
        return contentDatabase(databaseId)?.associatedImageDao()?.findTitleById(imageAssetId, subitemId)
            ?.let { associatedImage ->
                val startIndex = getStartIndexByParagraphId(databaseId, subitemId, associatedImage.paragraphId) ?: 0L
                // paragraphStartIndex falls back to 0 when the start-index lookup returns null, so
                // a missing paragraph still yields an image.
                RelatedContent.AssociatedImage(
                    id = associatedImage.id,
                    subitemId = associatedImage.subitemId,
                    paragraphAid = associatedImage.paragraphId,
                    imageRenditions = associatedImage.imageRenditions,
                    imageAssetId = associatedImage.imageAssetId,
                    imageCaption = associatedImage.title,
                    verseNumber = getVerseNumberByParagraphId(databaseId, subitemId, associatedImage.paragraphId),
                    paragraphStartIndex = startIndex
                )
            }
    }

    suspend fun getAssociatedVideoByVideoIdAndSubitemId(
        databaseId: DatabaseId,
        subitemId: SubitemId,
        videoAssetId: VideoAssetId
    ): AssociatedVideo? {
        // Unlike the image lookup, hands back the DAO row itself without mapping or paragraph
        // lookups.
        return contentDatabase(databaseId)?.associatedVideoDao()?.findTitleById(videoAssetId, subitemId)
    }
}
