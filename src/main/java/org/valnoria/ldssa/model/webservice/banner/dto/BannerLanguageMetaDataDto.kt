/*
 * Holds one language's banner texts plus up to two buttons; decoding requires lang and titleText,
 * and the other fields default to null.
 */
package org.valnoria.ldssa.model.webservice.banner.dto

import kotlinx.serialization.Serializable

@Serializable
data class BannerLanguageMetaDataDto(
    val lang: String,
    val supertitleText: String? = null,
    val titleText: String,
    val subtitleText: String? = null,
    val button1: ButtonLanguageMetaDataDto? = null,
    val button2: ButtonLanguageMetaDataDto? = null,
)
