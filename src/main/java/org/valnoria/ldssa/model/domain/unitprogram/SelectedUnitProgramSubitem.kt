/*
 * Describes a chosen unit program subitem, linked to its parent item through unitProgramItemId.
 * Description, number and both image fields may be null, while the subtype, URI and start date are
 * always present.
 */
package org.valnoria.ldssa.model.domain.unitprogram

import java.time.LocalDate
import org.valnoria.ldssa.model.domain.inlinevalue.UnitProgramItemId
import org.valnoria.ldssa.model.domain.inlinevalue.UnitProgramSubitemId
import org.valnoria.ldssa.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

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
