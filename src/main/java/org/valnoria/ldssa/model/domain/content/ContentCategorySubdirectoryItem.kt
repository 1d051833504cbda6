/*
 * Immutable entry with an optional number, a title, a subitem identifier and optional image data.
 */
package org.valnoria.ldssa.model.domain.content

import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

data class ContentCategorySubdirectoryItem(
    val number: String?,
    val title: String,
    val subitemId: SubitemId,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
)
