/*
 * Room entity for one program item of a unit and sub-organization, stored as one row keyed by a
 * string id. An item built with the defaults gets a random UUID id, both timestamps set to the
 * current instant, ACTIVE status, dirty set and syncedToServer cleared. It therefore counts as
 * changed, and is returned by the DAO's dirty = 1 query, until an update sets dirty back to 0.
 */
package org.valnoria.ldssa.shared.model.db.unitprogram.item

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlin.time.Clock
import kotlin.time.Instant
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import org.valnoria.ldssa.shared.model.db.unitprogram.UnitProgramEntityStatus
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.UnitProgramItemId
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubOrgId
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramItemType

/**
 * The opt-in is required because Uuid.random, used for the default id, is an experimental API.
 */
@OptIn(ExperimentalUuidApi::class)
@Entity
data class UnitProgramItem(
    @PrimaryKey
    val id: UnitProgramItemId = UnitProgramItemId(Uuid.random().toString()),

    val unitNumber: UnitNumber,

    val subOrgId: UnitProgramSubOrgId,

    val startDate: LocalDate,
    val endDate: LocalDate? = null,
    val type: UnitProgramItemType,
    val startTime: LocalTime? = null,
    val title: String,
    val description: String? = null,
    val location: String? = null,
    val presiding: String? = null,
    val conducting: String? = null,
    val accompanist: String? = null,
    val chorister: String? = null,

    val created: Instant? = Clock.System.now(),
    val lastModified: Instant = Clock.System.now(),
    val status: UnitProgramEntityStatus = UnitProgramEntityStatus.ACTIVE,
    val dirty: Boolean = true,
    val syncedToServer: Boolean = false,
)
