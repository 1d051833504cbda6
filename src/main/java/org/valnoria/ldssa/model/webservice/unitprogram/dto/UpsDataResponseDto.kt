/*
 * Holds a serialized unit program response: counts, a nextToken value, a correlation token, and
 * optional per-unit data, changes and nested error lists.
 */
package org.valnoria.ldssa.model.webservice.unitprogram.dto

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.UnitNumberSerializer

/**
 * Decoding requires only nextToken, itemCount and correlationToken. startDateGTE is an ISO 8601
 * date. unitChanges keys go through UnitNumberSerializer, while unitData and errors keys stay
 * plain strings.
 */
@Serializable
data class UpsDataResponseDto(
    val nextToken: Long,
    val itemCount: Long,
    val errorCount: Long? = null,
    @Serializable(LocalDateIso8601Serializer::class)
    val startDateGTE: LocalDate? = null,
    val correlationToken: String,
    val unitData: Map<String, List<UpsUnitItemDto>>? = null,
    val unitChanges: Map<@Serializable(UnitNumberSerializer::class) UnitNumber, String>? = null,
    val errors: Map<String, Map<String, List<UpsErrorDto>>>? = null,
)
