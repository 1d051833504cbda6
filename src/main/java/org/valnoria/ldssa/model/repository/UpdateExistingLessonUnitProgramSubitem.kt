/*
 * Overwrites the title, a text field and the file path of one stored subitem, found by id, inside
 * an immediate write transaction. Each function then updates the parent item's last-modified state
 * and schedules a sync. The two functions differ only in where the subtitle argument goes: the
 * subtitle field or the note field. If the id is unknown, nothing happens.
 */
package org.valnoria.ldssa.model.repository

import androidx.room.immediateTransaction
import androidx.room.useWriterConnection
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId

/**
 * Null arguments are written as they are, so passing null clears the stored title, subtitle or
 * file path.
 */
suspend fun UnitProgramRepository.updateExistingLessonUnitProgramSubitem(
    subitemId: UnitProgramSubitemId,
    title: String?,
    subtitle: String?,
    url: String?,
) {
    unitProgramDatabase.useWriterConnection { transactor ->
        transactor.immediateTransaction {
            unitProgramDatabase.unitProgramSubitemDao().findUnitProgramSubitemById(subitemId)?.let { unitProgramSubitem ->

                val updated = unitProgramSubitem.copy(
                    title = title,
                    subtitle = subtitle,
                    filePath = url,
                )

                // Every field other than the three replaced ones is taken from the stored row.
                unitProgramDatabase.unitProgramSubitemDao().insert(updated)

                updateLastModifiedAndScheduleSync(updated.unitProgramItemId)
            }
        }
    }
}

/**
 * Same as the function above, except that subtitle is stored in note and the stored subtitle is
 * kept.
 */
suspend fun UnitProgramRepository.updateExistingLessonUnitProgramSubitemAlt(
    subitemId: UnitProgramSubitemId,
    title: String?,
    subtitle: String?,
    url: String?,
) {
    unitProgramDatabase.useWriterConnection { transactor ->
        transactor.immediateTransaction {
            unitProgramDatabase.unitProgramSubitemDao().findUnitProgramSubitemById(subitemId)?.let { unitProgramSubitem ->

                val updated = unitProgramSubitem.copy(
                    title = title,
                    note = subtitle,
                    filePath = url,
                )

                unitProgramDatabase.unitProgramSubitemDao().insert(updated)

                // The parent id is the stored row's, because copy leaves unitProgramItemId
                // unchanged.
                updateLastModifiedAndScheduleSync(updated.unitProgramItemId)
            }
        }
    }
}
