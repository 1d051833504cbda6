/*
 * Holds one catalog language record, with its id, native name and several language codes.
 */
package org.valnoria.ldssa.model.webservice.catalog.dto.languages

import kotlinx.serialization.Serializable

/**
 * The defaults let decoding succeed when any of these fields is missing from the input.
 */
@Serializable
data class DtoLanguage(
    val id: Long = 0,
    val bcp47Code: String? = null,
    val nativeName: String? = null,
    val iso639_3Code: String? = null,
    val ldsCode: String? = null
)
