/*
 * Fills QuickLinkInfo's title and image properties and adds an item id and subtitle, both of which
 * may be null and need handling when absent.
 */
package org.valnoria.ldssa.model.domain.homescreen

import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

data class GeneralConferenceInfo(
    val itemId: ItemId?,
    override val title: String,
    val subtitle: String?,
    override val imageRenditions: ImageRenditions?,
    override val imageAssetId: ImageAssetId?,
) : QuickLinkInfo()
