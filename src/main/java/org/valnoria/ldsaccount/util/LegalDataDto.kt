/*
 * Serializable terms and privacy strings, where a key missing from the input decodes as an empty
 * string.
 */
package org.valnoria.ldsaccount.util

import kotlinx.serialization.Serializable

@Serializable
internal data class LegalDataDto(
    val terms: String = "",
    val privacy: String = ""
)
