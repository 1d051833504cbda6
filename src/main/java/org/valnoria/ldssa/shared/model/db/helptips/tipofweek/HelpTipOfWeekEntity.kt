/*
 * Names the date range in which one help-tip root is the tip of the week. rootId is the primary
 * key, so each root has at most one range, and both dates are indexed.
 */
package org.valnoria.ldssa.shared.model.db.helptips.tipofweek

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.domain.HelpTipRootId

@Entity
data class HelpTipOfWeekEntity(
    @PrimaryKey
    val rootId: HelpTipRootId,
    @ColumnInfo(index = true)
    val startDate: LocalDate,
    @ColumnInfo(index = true)
    val endDate: LocalDate
)
