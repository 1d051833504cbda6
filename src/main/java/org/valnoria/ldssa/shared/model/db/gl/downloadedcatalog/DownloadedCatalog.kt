/*
 * Pairs a downloaded catalog's id and locale with its language name and a nullable installed
 * version.
 */
package org.valnoria.ldssa.shared.model.db.gl.downloadedcatalog

import org.valnoria.ldssa.shared.model.domain.DownloadedCatalogId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

data class DownloadedCatalog(
    val id: DownloadedCatalogId,
    val locale: LocaleIso3,
    val languageName: String,
    val installedVersion: String?,
)
