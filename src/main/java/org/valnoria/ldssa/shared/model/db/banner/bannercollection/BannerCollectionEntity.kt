/*
 * Pairs a banner ID with one collection URI.
 */
package org.valnoria.ldssa.shared.model.db.banner.bannercollection

import org.valnoria.ldssa.shared.model.domain.BannerId

data class BannerCollectionEntity(
    val bannerId: BannerId,
    val collectionUri: String,
)
