/*
 * Holds one subitem's catalog metadata as an immutable value: ids, uri, version and position are
 * required, while titles, number and asset references may be absent.
 */
package org.valnoria.ldssa.shared.model.db.catalog.subitemmetadata

import org.valdaza.mobile.commons.data.DocumentAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * Each nullable property is null when its database column is NULL.
 */
data class SubitemMetadata(
    val itemId: ItemId,
    val subitemId: SubitemId,
    val subitemUri: String,
    val version: Int,
    val title: String?,
    val subtitle: String?,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
    val position: Int,
    val number: String?,
    val documentAssetId: DocumentAssetId?
)
