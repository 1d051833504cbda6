package org.valnoria.ldssa.model.domain.content

import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

/**
 * Either image field may be null independently; equality also compares both image fields.
 */
data class ContentCategorySubdirectoryItem(
    val number: String?,
    val title: String,
    val subitemId: SubitemId,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
)
