/*
 * Describes one row of patriarchal_blessing_status: a string id as primary key, a status enum and
 * an optional request instant.
 */
package org.valnoria.ldssa.model.db.userdata.patriarchalblessingstatus

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.Instant
import org.valnoria.ldssa.model.domain.type.patriarchalblessing.PatriarchalBlessingStatusType

@Entity(tableName = "patriarchal_blessing_status")
data class PatriarchalBlessingStatusEntity(
    @PrimaryKey
    @ColumnInfo(index = true)
    val id: String,
    val status: PatriarchalBlessingStatusType,
    val requestDate: Instant?
)
