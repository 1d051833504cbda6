/*
 * Adds a music subitem, such as a hymn, to a unit's ward-or-branch sacrament meeting item for a
 * given date. If no such item exists, it creates one first. Everything runs in one immediate write
 * transaction: it resolves the sub-org, finds or creates the parent item, rebuilds the ordered
 * list of music subitems, and replaces the stored music rows with that list. It then updates the
 * parent's last-modified state and schedules a sync.
 */
package org.valnoria.ldssa.model.repository

import androidx.room.immediateTransaction
import androidx.room.useWriterConnection
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.unitprogram.item.UnitProgramItem
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubOrgId
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramItemType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemType

/**
 * Precondition: the unit must have a WARD_OR_BRANCH sub-org; otherwise requireNotNull throws
 * IllegalArgumentException and nothing is written.
 */
suspend fun UnitProgramRepository.saveSacramentMeetingMusicAsUnitProgramSubitem(
    unitNumber: UnitNumber,
    date: LocalDate,
    subtype: UnitProgramSubitemSubType,
    title: String?,
    description: String?,
    number: String?,
    uri: String?,
    imageRenditions: ImageRenditions?,
    imageAssetId: ImageAssetId?,
) {
    // The immediate transaction holds the write lock from the start, so the lookup, the possible
    // parent insert, and the delete and reinsert happen together; an exception rolls all of them
    // back.
    unitProgramDatabase.useWriterConnection { transactor ->
        transactor.immediateTransaction {
            val subOrgId: UnitProgramSubOrgId? =
                unitProgramDatabase.unitSubOrgInfoDao().findSubOrgId(unitNumber, UnitProgramSubOrgType.WARD_OR_BRANCH)
            requireNotNull(subOrgId) {
                "Failed to save Hymn Program Subitem because subOrgId == null for getSelectedUnitNumber [$unitNumber]"
            }.let { subOrgIdNotNull ->
                val config = unitProgramDatabase.unitInfoDao().findByUnitNumber(unitNumber)

                // The parent is keyed by date, SACRAMENT_MEETING type, unit and sub-org; the
                // re-query after insert uses the same key.
                var unitProgramItemId = unitProgramDatabase.unitProgramItemDao().findUnitProgramItemId(
                    monday = date,
                    type = UnitProgramItemType.SACRAMENT_MEETING,
                    unitNumber = unitNumber,
                    subOrgId = subOrgIdNotNull,
                )

                if (unitProgramItemId == null) {
                    // The start time comes from the unit info row when one exists and is null
                    // otherwise; the title is the localized sacrament meeting string.
                    val unitProgramItem = UnitProgramItem(
                        unitNumber = unitNumber,
                        subOrgId = subOrgIdNotNull,
                        startDate = date,
                        type = UnitProgramItemType.SACRAMENT_MEETING,
                        startTime = config?.sacramentStartTime,
                        title = application.getString(R.string.sacrament_meeting),
                    )

                    unitProgramDatabase.unitProgramItemDao().insert(unitProgramItem)

                    // The insert's return value is not used, so the new item's id is read back
                    // with the same lookup.
                    unitProgramItemId = unitProgramDatabase.unitProgramItemDao().findUnitProgramItemId(
                        monday = date,
                        type = UnitProgramItemType.SACRAMENT_MEETING,
                        unitNumber = unitNumber,
                        subOrgId = subOrgIdNotNull,
                    )
                }

                // If the id is still null, no subitem is saved and no sync is scheduled.
                unitProgramItemId?.let { unitProgramItemIdNotNull ->
                    val unitProgramSubitem = UnitProgramSubitem(
                        unitProgramItemId = unitProgramItemIdNotNull,
                        type = UnitProgramSubitemType.MUSIC,
                        subType = subtype,
                        title = title.orEmpty(),
                        description = description,
                        number = number,
                        url = uri,
                        imageRenditions = imageRenditions,
                        imageAssetId = imageAssetId,
                    )

                    // Only MUSIC subitems are read and rewritten; subitems of other types are left
                    // untouched.
                    val unitProgramSubitems = unitProgramDatabase.unitProgramSubitemDao()
                        .getUnitProgramSubItems(unitProgramItemIdNotNull)
                        .filter { it.type == UnitProgramSubitemType.MUSIC }

                    // Order: opening, sacrament, additional, closing; the new hymn goes after the existing ones of its type
                    val list = mutableListOf<UnitProgramSubitem?>()
                    // For opening, sacrament and closing, only the first existing subitem is
                    // carried over, while every additional one is kept in DAO order. For example,
                    // given an opening, additional A and a closing, adding a sacrament hymn yields
                    // [opening, null, new, A, closing].
                    list.add(unitProgramSubitems.firstOrNull { it.subType == UnitProgramSubitemSubType.OPENING })
                    if (subtype == UnitProgramSubitemSubType.OPENING) list.add(unitProgramSubitem)
                    list.add(unitProgramSubitems.firstOrNull { it.subType == UnitProgramSubitemSubType.SACRAMENT })
                    if (subtype == UnitProgramSubitemSubType.SACRAMENT) list.add(unitProgramSubitem)
                    list.addAll(unitProgramSubitems.filter { it.subType == UnitProgramSubitemSubType.ADDITIONAL })
                    if (subtype == UnitProgramSubitemSubType.ADDITIONAL) list.add(unitProgramSubitem)
                    list.add(unitProgramSubitems.firstOrNull { it.subType == UnitProgramSubitemSubType.CLOSING })
                    if (subtype == UnitProgramSubitemSubType.CLOSING) list.add(unitProgramSubitem)

                    // After the nulls are dropped, positions run from 0 with no gaps; in the
                    // example, opening gets 0, the new hymn 1, A 2 and closing 3.
                    val newList = list.filterNotNull().let { items ->
                        items.mapIndexed { index, currentItem -> currentItem.copy(position = index) }.toMutableList()
                    }
                    // Every old music row is deleted, including any not carried over, and the
                    // renumbered list is inserted in their place.
                    unitProgramDatabase.unitProgramSubitemDao().batchDeleteUnitProgramSubitems(unitProgramSubitems)
                    unitProgramDatabase.unitProgramSubitemDao().batchInsertUnitProgramSubitems(newList)

                    // Runs only when the subitem list was written, and still inside the
                    // transaction.
                    updateLastModifiedAndScheduleSync(unitProgramItemIdNotNull)
                }
            }
        }
    }
}
