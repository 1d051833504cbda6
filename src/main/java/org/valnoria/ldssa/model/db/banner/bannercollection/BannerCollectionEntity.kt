/*
 * Room row linking a banner to a collection URI; the two-column key forbids duplicate links.
 */
package org.valnoria.ldssa.model.db.banner.bannercollection

import androidx.room.Entity

import org.valnoria.ldssa.model.domain.inlinevalue.BannerId

@Entity(
    primaryKeys = ["bannerId", "collectionUri"],
)
data class BannerCollectionEntity(
    val bannerId: BannerId,
    val collectionUri: String,
)
