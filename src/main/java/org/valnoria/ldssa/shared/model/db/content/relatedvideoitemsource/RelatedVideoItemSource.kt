/*
 * Immutable record of one video file's media URL and type string; width, height, fileSize and the
 * owning relatedVideoItemId are all nullable.
 */
package org.valnoria.ldssa.shared.model.db.content.relatedvideoitemsource

import org.valnoria.ldssa.shared.model.domain.RelatedVideoItemId
import org.valnoria.ldssa.shared.model.domain.RelatedVideoItemSourceId

data class RelatedVideoItemSource(
    val id: RelatedVideoItemSourceId,
    val mediaUrl: String,
    val type: String,
    val width: Int?,
    val height: Int?,
    val fileSize: Long?,
    val relatedVideoItemId: RelatedVideoItemId?,
)
