/*
 * Holds one subitem record under a unit program item, pairing a required type and title with
 * optional text, link and image fields.
 */
package org.valnoria.ldssa.shared.model.db.unitprogram.subitem

import io.ktor.util.random
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.UnitProgramItemId
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemType

/**
 * When no id is given, each construction builds one from random() turned into a string, and data
 * class equality compares that id too. The subType value falls back to UNKNOWN and position falls
 * back to 0.
 */
data class UnitProgramSubitem(
    val id: UnitProgramSubitemId = UnitProgramSubitemId(random().toString()),
    val unitProgramItemId: UnitProgramItemId,
    val type: UnitProgramSubitemType,
    val subType: UnitProgramSubitemSubType = UnitProgramSubitemSubType.UNKNOWN,
    val title: String,
    val description: String? = null,
    val number: String? = null,
    val url: String? = null,
    val imageRenditions: ImageRenditions? = null,
    val imageAssetId: ImageAssetId? = null,
    val position: Int = 0,
)
