/*
 * Carries unit program items for a serialized request, grouped by unit number.
 */
package org.valnoria.ldssa.model.webservice.unitprogram.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.UnitNumberSerializer

/**
 * The map is written under the JSON key unitData. Its keys go through UnitNumberSerializer. A
 * payload without unitData decodes to null.
 */
@Serializable
data class UpsDataRequestDto(
    @SerialName("unitData")
    val unitProgramData: Map<@Serializable(UnitNumberSerializer::class) UnitNumber, List<UpsUnitItemDto>>? = null
)
