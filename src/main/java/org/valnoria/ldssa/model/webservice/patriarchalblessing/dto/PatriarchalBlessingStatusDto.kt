/*
 * Carries a patriarchal blessing status and request date; an empty object decodes to status
 * UNKNOWN.
 */
package org.valnoria.ldssa.model.webservice.patriarchalblessing.dto

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.serializer.InstantIso8601Serializer
import kotlin.time.Instant

/**
 * requestDate goes through InstantIso8601Serializer and stays null when missing.
 */
@Serializable
data class PatriarchalBlessingStatusDto(
    val status: PatriarchalBlessingStatusDtoType = PatriarchalBlessingStatusDtoType.UNKNOWN,
    @Serializable(with = InstantIso8601Serializer::class)
    val requestDate: Instant? = null
)
