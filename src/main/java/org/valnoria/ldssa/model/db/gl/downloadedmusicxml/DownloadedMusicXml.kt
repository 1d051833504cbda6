/*
 * Room entity recording a downloaded music XML for one item in one locale; the composite key
 * allows at most one row per item and locale pair, and installedVersion may be null.
 */
package org.valnoria.ldssa.model.db.gl.downloadedmusicxml

import androidx.room.Entity
import androidx.room.Index
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

@Entity(
    tableName = "downloadedMusicXml",
    primaryKeys = ["itemId", "locale"],
    indices = [Index("itemId"), Index("locale")],
)
data class DownloadedMusicXml(
    val itemId: ItemId,
    val locale: LocaleIso3,
    val installedVersion: String?,
)
