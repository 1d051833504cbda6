package org.valnoria.ldssa.ux.content.item.web

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * Identifies the image by item, subitem and asset; all three are required.
 */
data class ShowAssociatedImageInSidebar(val itemId: ItemId, val subitemId: SubitemId, val imageAssetId: ImageAssetId) : WebViewEvent()
