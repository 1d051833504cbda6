/*
 * Describes one subitem as a kotlinx.serialization data class, where only title must be present
 * and other missing fields decode to null or 0.
 */
package org.valnoria.ldssa.model.webservice.unitprogram.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.ImageAssetIdSerializer

/**
 * Position is read from the key "pos", and imageAssetId is decoded through ImageAssetIdSerializer.
 */
@Serializable
data class UpsSubitemDto(
    val type: UpsSubitemType? = null,
    val subType: UpsSubitemSubType? = null,
    val title: String,
    val description: String? = null,
    val url: String? = null,
    val imageRenditions: String? = null,
    @Serializable(ImageAssetIdSerializer::class)
    val imageAssetId: ImageAssetId? = null,
    val number: String? = null,
    @SerialName("pos")
    val position: Int = 0,
)
