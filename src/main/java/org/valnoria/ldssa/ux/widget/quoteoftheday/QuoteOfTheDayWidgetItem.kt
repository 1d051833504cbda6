/*
 * Serializable data for one widget quote; the nullable image id goes through
 * ImageAssetIdSerializer.
 */
package org.valnoria.ldssa.ux.widget.quoteoftheday

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.ImageAssetIdSerializer

/**
 * When the image dimensions are missing from decoded input, they default to 1920 by 1080.
 */
@Serializable
data class QuoteOfTheDayWidgetItem(
    val uri: String,
    val title: String,
    val text: String,
    @Serializable(ImageAssetIdSerializer::class)
    val imageAssetId: ImageAssetId?,
    val imageAssetWidth: Int = 1920,
    val imageAssetHeight: Int = 1080,
)
