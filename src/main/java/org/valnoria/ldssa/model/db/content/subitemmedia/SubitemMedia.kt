/*
 * Room entity for a subitem's media entry. Its composite key of subitemId and mediaType allows at
 * most one row per media type for each subitem.
 */
package org.valnoria.ldssa.model.db.content.subitemmedia

import androidx.room.Entity
import org.valnoria.ldssa.model.db.types.SubitemMediaRestrictionType
import org.valnoria.ldssa.model.db.types.SubitemMediaType
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

@Entity(
    tableName = "subitemmedia",
    primaryKeys = ["subitemId", "mediaType"],
)
data class SubitemMedia(
    val subitemId: SubitemId,
    val mediaType: SubitemMediaType,
    val restriction: SubitemMediaRestrictionType,
    val url: String?,
    val assetId: String?,
    val version: Int?,
    val fileSize: Int?,
)
