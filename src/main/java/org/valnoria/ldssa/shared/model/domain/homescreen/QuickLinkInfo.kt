/*
 * Contract for a quick link: each subclass must give a title, but it may leave the image asset id
 * and the renditions null.
 */
package org.valnoria.ldssa.shared.model.domain.homescreen

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

abstract class QuickLinkInfo {
    abstract val imageAssetId: ImageAssetId?

    abstract val imageRenditions: ImageRenditions?

    abstract val title: String
}
