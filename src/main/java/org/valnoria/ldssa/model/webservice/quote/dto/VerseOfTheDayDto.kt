/*
 * Holds one dated verse with title and text for kotlinx.serialization, with the date as ISO 8601
 * text; if uri is absent from the input it decodes to null.
 */
package org.valnoria.ldssa.model.webservice.quote.dto

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class VerseOfTheDayDto(
    @Serializable(with = LocalDateIso8601Serializer::class) val date: LocalDate,
    val title: String,
    val uri: String? = null,
    val text: String
)
