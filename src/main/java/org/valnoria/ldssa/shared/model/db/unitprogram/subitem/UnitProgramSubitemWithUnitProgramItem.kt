package org.valnoria.ldssa.shared.model.db.unitprogram.subitem

import androidx.room.Embedded
import androidx.room.Relation
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.db.unitprogram.item.UnitProgramItem

/**
 * A subitem together with the item (meeting) it belongs to, linked by
 * UnitProgramSubitem.unitProgramItemId = UnitProgramItem.id.
 */
data class UnitProgramSubitemWithUnitProgramItem(
    @Embedded
    val unitProgramSubitem: UnitProgramSubitem,

    @Relation(parentColumn = "unitProgramItemId", entityColumn = "id")
    val unitProgramItem: UnitProgramItem,
) {
    /** The meeting date of the item. */
    val date: LocalDate
        get() = unitProgramItem.startDate
}
