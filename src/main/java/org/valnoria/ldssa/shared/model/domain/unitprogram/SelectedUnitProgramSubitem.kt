package org.valnoria.ldssa.shared.model.domain.unitprogram

import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.UnitProgramItemId
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType

/**
 * Represents a selected unit program subitem.
 */
data class SelectedUnitProgramSubitem(
    val id: UnitProgramSubitemId,
    val unitProgramItemId: UnitProgramItemId,
    val subtype: UnitProgramSubitemSubType,
    val title: String,
    val description: String?,
    val number: String?,
    val uri: String,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
    val startDate: LocalDate,
)
