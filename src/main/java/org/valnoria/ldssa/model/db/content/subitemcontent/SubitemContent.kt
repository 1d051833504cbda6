/*
 * Room entity holding an optional HTML body for each subitem, one row per subitem id.
 */
package org.valnoria.ldssa.model.db.content.subitemcontent

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

@Entity(tableName = "subitemContent")
data class SubitemContent(
    @PrimaryKey
    val subitemId: SubitemId,
    val contentHtml: String?,
)
