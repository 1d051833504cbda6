/*
 * Room entity with one row per unitNumber, its primary key, holding a Long changed value.
 */
package org.valnoria.ldssa.model.db.unitprogram.change

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldssa.model.domain.inlinevalue.UnitNumber

@Entity
data class UnitProgramChange(
    @PrimaryKey
    val unitNumber: UnitNumber,
    val changed: Long
)
