/*
 * Room entity for a related-content row that is linked to a subitem through subitem_id, read back
 * column by column by FindAllBySubitemIdCallable.
 */
package org.valnoria.ldssa.model.db.content.relatedcontentitem

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldssa.model.domain.inlinevalue.RelatedContentItemId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

/**
 * With no tableName given, Room names the table after the class.
 */
@Entity
data class RelatedContentItem(
    @PrimaryKey val id: RelatedContentItemId,
    @ColumnInfo(name = "subitem_id") val subitemId: SubitemId,
    @ColumnInfo(name = "ref_id") val refId: String,
    @ColumnInfo(name = "label_html") val labelHtml: String,
    @ColumnInfo(name = "origin_id") val originId: String,
    @ColumnInfo(name = "content_html") val contentHtml: String,
    @ColumnInfo(name = "word_offset") val wordOffset: Int,
    @ColumnInfo(name = "byte_location") val byteLocation: Int,
)
