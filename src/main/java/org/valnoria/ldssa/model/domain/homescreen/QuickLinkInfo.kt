/*
 * Abstract title and optional image, given as renditions or an asset id, that implementations
 * supply.
 */
package org.valnoria.ldssa.model.domain.homescreen

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

abstract class QuickLinkInfo {
    abstract val title: String

    abstract val imageRenditions: ImageRenditions?

    abstract val imageAssetId: ImageAssetId?
}
