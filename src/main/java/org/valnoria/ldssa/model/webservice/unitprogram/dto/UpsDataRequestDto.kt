package org.valnoria.ldssa.model.webservice.unitprogram.dto

import kotlinx.serialization.Serializable

/**
 * unitData may be left out of the input; it then decodes as null.
 */
@Serializable
data class UpsDataRequestDto(
    val unitData: Map<String, String>? = null
)
