/*
 * Carries the spell-check part of an online search reply, nested as the spellCheck field of
 * OnlineSearchResponseDto, pairing original and spell-checked query strings with boolean flags.
 */
package org.valnoria.ldssa.model.webservice.search.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to false or null, so a reply may leave out any key and still decode.
 */
@Serializable
data class OnlineSearchSpellCheckDto(
    @JvmField
    val checkUserSpelling: Boolean = false,
    @JvmField
    val spellingChanged: Boolean = false,
    @JvmField
    val skipCache: Boolean = false,
    @JvmField
    val originalResultsEmpty: Boolean = false,
    @JvmField
    val spellCheckedResultsEmpty: Boolean = false,
    @JvmField
    val spellCheckedAllWordsQuery: String? = null,
    @JvmField
    val originalAllWordsQuery: String? = null,
    @JvmField
    val spellCheckedExactQuery: String? = null,
    @JvmField
    val originalExactQueryQuery: String? = null,
    @JvmField
    val display: String? = null
)
