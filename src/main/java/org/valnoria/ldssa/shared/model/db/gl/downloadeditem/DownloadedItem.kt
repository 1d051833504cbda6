/*
 * Describes one downloaded item in one locale, as DownloadedItemDao_Impl stores and reads it: its
 * source type, a nullable installed version and last access time, and the ftsIndexed and
 * ftsIndexable flags.
 */
package org.valnoria.ldssa.shared.model.db.gl.downloadeditem

import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.domain.DownloadedItemId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

data class DownloadedItem(
    val id: DownloadedItemId,
    val locale: LocaleIso3,
    val itemId: ItemId,
    val catalogItemSourceType: CatalogItemSourceType,
    val installedVersion: String?,
    val ftsIndexed: Boolean,
    val lastAccessed: Instant?,
    val ftsIndexable: Boolean,
)
