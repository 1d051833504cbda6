/*
 * Room entity keeping one row per unit number, with a Long changed value.
 */
package org.valnoria.ldssa.shared.model.db.unitprogram.change

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldssa.shared.model.domain.UnitNumber

@Entity
data class UnitProgramChange(
    @PrimaryKey
    val unitNumber: UnitNumber,
    val changed: Long
)
