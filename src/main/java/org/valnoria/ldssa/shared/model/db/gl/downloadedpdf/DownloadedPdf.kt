/*
 * Describes one downloaded PDF: the item, subitem and locale it belongs to, its SubitemMediaType,
 * and an installed version string that may be null.
 */
package org.valnoria.ldssa.shared.model.db.gl.downloadedpdf

import org.valnoria.ldssa.shared.model.db.types.SubitemMediaType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId

data class DownloadedPdf(
    val itemId: ItemId,
    val subitemId: SubitemId,
    val locale: LocaleIso3,
    val installedVersion: String?,
    val type: SubitemMediaType,
)
