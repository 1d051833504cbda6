/*
 * Holds one unit's identity, home-unit flag, meeting times and sub-organization entries as a
 * serializable value, with the unit number and both start times encoded through dedicated
 * serializers so the times travel as ISO-8601 strings.
 */
package org.valnoria.ldssa.model.webservice.unitprogram.dto

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.datetime.serializers.LocalTimeIso8601Serializer
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.UnitNumberSerializer

/**
 * The schedule fields and the sub-organization map have defaults, so input that lacks them still
 * decodes.
 */
@Serializable
data class UpsUnitInfoDto(

    @Serializable(UnitNumberSerializer::class)
    val unitNumber: UnitNumber,

    val name: String,

    val isHomeUnit: Boolean,

    @Serializable(LocalTimeIso8601Serializer::class)
    val sacramentStartTime: LocalTime? = null,

    @Serializable(LocalTimeIso8601Serializer::class)
    val blockStartTime: LocalTime? = null,

    val meetingDayOfWeek: DayOfWeek? = null,

    val subOrgInfo: Map<String, UpsSubOrgInfoDto> = emptyMap(),
)
