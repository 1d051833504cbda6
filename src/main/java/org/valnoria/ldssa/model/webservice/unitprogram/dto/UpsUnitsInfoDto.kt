/*
 * Serializable payload pairing an Int hash with string-keyed unit info entries.
 */
package org.valnoria.ldssa.model.webservice.unitprogram.dto

import kotlinx.serialization.Serializable

@Serializable
data class UpsUnitsInfoDto(
    val hash: Int,
    val unitInfo: Map<String, UpsUnitInfoDto>,
)
