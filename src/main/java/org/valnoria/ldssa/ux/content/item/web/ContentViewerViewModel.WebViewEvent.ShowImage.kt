package org.valnoria.ldssa.ux.content.item.web

import org.valdaza.mobile.commons.data.ImageAssetId

/**
 * Carries only the asset id, with no item or subitem context.
 */
data class ShowImage(val imageId: ImageAssetId) : WebViewEvent()
