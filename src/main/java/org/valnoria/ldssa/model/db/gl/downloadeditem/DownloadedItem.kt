/*
 * Room entity row for one downloaded item, keyed by id. It ties a locale and item id to a source
 * type, a nullable installed version and last-access time, and the ftsIndexed and ftsIndexable
 * flags.
 */
package org.valnoria.ldssa.model.db.gl.downloadeditem

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime
import org.valnoria.ldssa.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.DownloadedItemId

@Entity
data class DownloadedItem(
    @PrimaryKey val id: DownloadedItemId,
    val locale: LocaleIso3,
    val itemId: ItemId,
    val catalogItemSourceType: CatalogItemSourceType,
    val installedVersion: String?,
    val ftsIndexed: Boolean,
    val lastAccessed: OffsetDateTime?,
    val ftsIndexable: Boolean,
)
