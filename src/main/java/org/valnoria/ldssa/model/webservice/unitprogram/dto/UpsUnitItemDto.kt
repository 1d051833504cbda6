/*
 * Describes one unit program item as it is exchanged with the web service and read or written
 * through kotlinx.serialization. Each domain identifier is converted by its own named serializer.
 * Dates and times use the ISO-8601 serializers from kotlinx-datetime, and the two timestamps use
 * InstantIso8601Serializer. Nested entries are held as a list of UpsSubitemDto.
 */
package org.valnoria.ldssa.model.webservice.unitprogram.dto

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.datetime.serializers.LocalTimeIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.InstantIso8601Serializer
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.UnitNumberSerializer
import org.valnoria.ldssa.shared.model.domain.UnitProgramItemId
import org.valnoria.ldssa.shared.model.domain.UnitProgramItemIdSerializer
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubOrgId
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubOrgIdSerializer
import kotlin.time.Instant

/**
 * Decoding fails when unitNumber, itemId, subOrgId, startDate, status, title or updated is absent,
 * because these have no default. Any other missing key becomes null, or an empty subitems list.
 * The subitems property is read from and written to the key "subItems".
 */
@Serializable
@Suppress("ConstructorParameterNaming")
data class UpsUnitItemDto(
    @Serializable(UnitNumberSerializer::class) val unitNumber: UnitNumber,
    @Serializable(UnitProgramItemIdSerializer::class) val itemId: UnitProgramItemId,
    @Serializable(UnitProgramSubOrgIdSerializer::class) val subOrgId: UnitProgramSubOrgId,
    @Serializable(LocalDateIso8601Serializer::class) val startDate: LocalDate,
    @Serializable(LocalDateIso8601Serializer::class) val endDate: LocalDate? = null,
    val type: UpsUnitItemType? = null,
    val status: Int,
    @Serializable(LocalTimeIso8601Serializer::class) val startTime: LocalTime? = null,
    val title: String,
    val description: String? = null,
    val location: String? = null,
    val presiding: String? = null,
    val conducting: String? = null,
    val accompanist: String? = null,
    val chorister: String? = null,
    @Serializable(InstantIso8601Serializer::class) val created: Instant? = null,
    @Serializable(InstantIso8601Serializer::class) val updated: Instant,
    @SerialName("subItems") val subitems: List<UpsSubitemDto> = emptyList(),
)
