/*
 * Room entity row for one downloaded catalog, keyed by id and holding its locale, language name
 * and a nullable installed version.
 */
package org.valnoria.ldssa.model.db.gl.downloadedcatalog

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.DownloadedCatalogId

@Entity
data class DownloadedCatalog(
    @PrimaryKey val id: DownloadedCatalogId,
    val locale: LocaleIso3,
    val languageName: String,
    val installedVersion: String?,
)
