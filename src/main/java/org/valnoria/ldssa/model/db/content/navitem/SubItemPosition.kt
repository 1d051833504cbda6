/*
 * Pairs a SubitemId with its integer position, read from the subitem_id and position columns.
 */
package org.valnoria.ldssa.model.db.content.navitem

import androidx.room.ColumnInfo
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

data class SubItemPosition(
    @ColumnInfo(name = "subitem_id")
    val subitemId: SubitemId,
    @ColumnInfo(name = "position")
    val position: Int,
)
