/*
 * Carries a quick link to an item, adding a nullable item id and subtitle to the title and image
 * fields QuickLinkInfo declares.
 */
package org.valnoria.ldssa.shared.model.domain.homescreen

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.ItemId

data class GeneralConferenceInfo(
    val itemId: ItemId?,
    override val title: String,
    val subtitle: String?,
    override val imageRenditions: ImageRenditions?,
    override val imageAssetId: ImageAssetId?,
) : QuickLinkInfo()
