/*
 * Bundles a required item id with a title, subtitle and image asset, any of which may be null.
 */
package org.valnoria.ldssa.ux.home.cards.comefollowme

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.ItemId

data class ComeFollowMeCardInfo(
    val itemId: ItemId,
    val title: String?,
    val subtitle: String?,
    val imageAssetId: ImageAssetId?,
)
