/*
 * Pairs an image asset id with its title for one recent-images entry.
 */
package org.valnoria.ldssa.ux.imageoftheweek.recentimages

import org.valdaza.mobile.commons.data.ImageAssetId

data class RecentImagesItemUiData(
    val imageAssetId: ImageAssetId,
    val title: String,
)
