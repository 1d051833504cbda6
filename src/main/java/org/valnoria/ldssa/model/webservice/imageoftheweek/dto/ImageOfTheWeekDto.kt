/*
 * One image-of-the-week entry as the service returns it: the asset id is decoded by
 * ImageAssetIdSerializer, the dates become kotlinx LocalDate values, and artist and uri may be
 * null.
 */
package org.valnoria.ldssa.model.webservice.imageoftheweek.dto

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.ImageAssetIdSerializer

@Serializable
data class ImageOfTheWeekDto(
    val title: String,
    val artist: String?,
    @Serializable(with = ImageAssetIdSerializer::class)
    val imageAssetId: ImageAssetId,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val uri: String?,
)
