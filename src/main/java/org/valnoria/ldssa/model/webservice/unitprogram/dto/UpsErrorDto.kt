/*
 * Serializable error record whose fields all have defaults, so a missing field still decodes and
 * code falls back to UNKNOWN.
 */
package org.valnoria.ldssa.model.webservice.unitprogram.dto

import kotlinx.serialization.Serializable

@Serializable
data class UpsErrorDto(
    val code: UpsErrorCodeType = UpsErrorCodeType.UNKNOWN,
    val id: String? = null,
    val fieldName: String? = null,
    val fieldValue: String? = null,
    val message: String? = null,
)
