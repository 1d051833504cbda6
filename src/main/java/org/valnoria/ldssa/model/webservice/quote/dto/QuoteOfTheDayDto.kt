/*
 * Holds one dated quote with title and text for kotlinx.serialization, which reads and writes the
 * date as ISO 8601 text and the image id through ImageAssetIdSerializer.
 */
package org.valnoria.ldssa.model.webservice.quote.dto

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.ImageAssetIdSerializer

/**
 * If uri or imageAssetId is absent from the input it decodes to null, while date, title and text
 * must be present.
 */
@Serializable
data class QuoteOfTheDayDto(
    @Serializable(with = LocalDateIso8601Serializer::class) val date: LocalDate,
    val title: String,
    val uri: String? = null,
    val text: String,
    @Serializable(with = ImageAssetIdSerializer::class) val imageAssetId: ImageAssetId? = null
)
