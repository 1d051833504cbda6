/*
 * Holds a card's title, optional artist and uri, and a required image asset id.
 */
package org.valnoria.ldssa.shared.model.domain.imageoftheweek

import org.valdaza.mobile.commons.data.ImageAssetId

data class ImageOfTheWeekCardUiData(
    val title: String,
    val artist: String?,
    val imageAssetId: ImageAssetId,
    val uri: String?,
)
