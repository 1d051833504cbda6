/*
 * Room entity recording a downloaded PDF subitem for an item in a locale, with an optional
 * installed version string.
 */
package org.valnoria.ldssa.model.db.gl.downloadedpdf

import androidx.room.Entity
import androidx.room.Index
import org.valnoria.ldssa.model.db.types.SubitemMediaType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

/**
 * The four-column key keeps separate rows per locale and per media type for the same subitem; type
 * is the only key column without its own index.
 */
@Entity(
    tableName = "downloadedPdf",
    primaryKeys = ["itemId", "subitemId", "locale", "type"],
    indices = [Index("itemId"), Index("subitemId"), Index("locale")],
)
data class DownloadedPdf(
    val itemId: ItemId,
    val subitemId: SubitemId,
    val locale: LocaleIso3,
    val installedVersion: String?,
    val type: SubitemMediaType,
)
