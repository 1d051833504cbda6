/*
 * Serializable description of one language: a required id plus optional codes and native name,
 * with absent fields decoding to null.
 */
package org.valnoria.ldssa.shared.model.webservice.catalog.dto.languages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.LangBcp47
import org.valnoria.ldssa.shared.model.domain.LanguageId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

@Serializable
data class LanguageDto(
    val id: LanguageId,
    val bcp47Code: LangBcp47? = null,
    val nativeName: String? = null,
    @SerialName("iso639_3Code")
    val iso3Code: LocaleIso3? = null,
    val ldsCode: String? = null,
)
