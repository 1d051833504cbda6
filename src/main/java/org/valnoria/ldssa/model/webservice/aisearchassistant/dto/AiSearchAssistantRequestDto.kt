/*
 * Serializable request carrying a language, a list of target strings and a message, with lang
 * converted by LocaleIso3Serializer.
 */
package org.valnoria.ldssa.model.webservice.aisearchassistant.dto

import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.LocaleIso3Serializer

@Serializable
data class AiSearchAssistantRequestDto(
    @Serializable(with = LocaleIso3Serializer::class) val lang: LocaleIso3,
    val target: List<String>,
    val message: String,
)
