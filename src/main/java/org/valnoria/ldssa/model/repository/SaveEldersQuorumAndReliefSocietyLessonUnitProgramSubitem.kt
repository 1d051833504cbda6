/*
 * Adds one topic subitem under a unit program item. If no item yet matches the date, item type,
 * unit number and sub-org, it creates that item first. All reads and writes run in one write
 * transaction, and it ends by marking the item modified and scheduling a sync.
 */
package org.valnoria.ldssa.model.repository

import androidx.room.Transactor.SQLiteTransactionType
import androidx.room.useWriterConnection
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.unitprogram.item.UnitProgramItem
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubOrgId
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramItemType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemType

/**
 * The hymnNumber value is stored in the subitem's number and uri in its url. The subitem type is
 * always TOPIC with subType UNKNOWN, whatever unitProgramItemType is.
 */
suspend fun UnitProgramRepository.saveEldersQuorumAndReliefSocietyLessonUnitProgramSubitem(
    date: LocalDate,
    unitProgramItemType: UnitProgramItemType,
    unitNumber: UnitNumber,
    subOrgId: UnitProgramSubOrgId,
    unitInfo: UnitInfo?,
    unitProgramItemTitle: String,
    unitProgramSubitemTitle: String,
    description: String?,
    hymnNumber: String?,
    uri: String?,
    imageRenditions: ImageRenditions?,
    imageAssetId: ImageAssetId?,
    position: Int,
) {
    unitProgramDatabase.useWriterConnection { transactor ->
        transactor.withTransaction(SQLiteTransactionType.IMMEDIATE) {
            var maybeUnitProgramItemId = unitProgramDatabase.unitProgramItemDao()
                .findUnitProgramItemId(date, unitProgramItemType, unitNumber, subOrgId)

            // A new item's startTime comes from unitInfo's sacramentStartTime and is null when
            // unitInfo is null.
            if (maybeUnitProgramItemId == null) {
                unitProgramDatabase.unitProgramItemDao().insert(
                    UnitProgramItem(
                        unitNumber = unitNumber,
                        subOrgId = subOrgId,
                        startDate = date,
                        startTime = unitInfo?.sacramentStartTime,
                        type = unitProgramItemType,
                        title = unitProgramItemTitle,
                    )
                )

                // The id is read back with the same four-key lookup, because the insert call's
                // result is not used here.
                maybeUnitProgramItemId = unitProgramDatabase.unitProgramItemDao()
                    .findUnitProgramItemId(date, unitProgramItemType, unitNumber, subOrgId)
            }
            // If the id is still missing, no subitem is written and no sync is scheduled.
            if (maybeUnitProgramItemId == null) return@withTransaction

            unitProgramDatabase.unitProgramSubitemDao().insert(
                UnitProgramSubitem(
                    unitProgramItemId = maybeUnitProgramItemId,
                    type = UnitProgramSubitemType.TOPIC,
                    subType = UnitProgramSubitemSubType.UNKNOWN,
                    title = unitProgramSubitemTitle,
                    description = description,
                    number = hymnNumber,
                    url = uri,
                    imageRenditions = imageRenditions,
                    imageAssetId = imageAssetId,
                    position = position,
                )
            )

            // This runs inside the transaction, so it happens only after the subitem insert has
            // succeeded.
            updateLastModifiedAndScheduleSync(maybeUnitProgramItemId)
        }
    }
}
