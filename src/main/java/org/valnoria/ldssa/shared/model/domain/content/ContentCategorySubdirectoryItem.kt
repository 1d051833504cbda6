/*
 * Describes one category subdirectory entry that links to a subitem, with an optional number and
 * optional image renditions and asset id.
 */
package org.valnoria.ldssa.shared.model.domain.content

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.SubitemId

data class ContentCategorySubdirectoryItem(
    val number: String?,
    val title: String,
    val subitemId: SubitemId,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
)
