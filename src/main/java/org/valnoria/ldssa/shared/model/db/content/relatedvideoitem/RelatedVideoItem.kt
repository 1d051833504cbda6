/*
 * Immutable record linking a video asset and title to a subitem; posterUrl may be null, so callers
 * must handle videos without a poster.
 */
package org.valnoria.ldssa.shared.model.db.content.relatedvideoitem

import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.shared.model.domain.RelatedVideoItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId

data class RelatedVideoItem(
    val id: RelatedVideoItemId,
    val subitemId: SubitemId,
    val posterUrl: String?,
    val videoId: VideoAssetId,
    val title: String
)
