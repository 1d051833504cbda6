/*
 * Room row for the HelpTipOfWeek table, keyed by root id, so each root holds one start and end
 * date.
 */
package org.valnoria.ldssa.model.db.helptips.tipofweek

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.model.domain.inlinevalue.HelpTipRootId

@Entity(tableName = "HelpTipOfWeek")
data class HelpTipOfWeekEntity(
    @PrimaryKey
    val rootId: HelpTipRootId,
    val startDate: LocalDate,
    val endDate: LocalDate
)
