/*
 * Holds one patriarchal blessing record for kotlinx.serialization; only blessingId lacks a
 * default, so a payload with just an id still decodes, leaving the text, date and patriarch null.
 */
package org.valnoria.ldssa.model.webservice.patriarchalblessing.dto

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingIdSerializer

/**
 * blessingId is encoded through PatriarchalBlessingIdSerializer, and blessingType becomes UNKNOWN
 * when the field is missing.
 */
@Serializable
data class PatriarchalBlessingDto(
    @Serializable(with = PatriarchalBlessingIdSerializer::class)
    val blessingId: PatriarchalBlessingId,
    val blessingType: PatriarchalBlessingDtoType = PatriarchalBlessingDtoType.UNKNOWN,
    val blessingDate: LocalDate? = null,
    val blessingAlternativeDate: String? = null,
    val patriarchName: String? = null,
    val blessingText: String? = null,
    val version: Int? = null
)
