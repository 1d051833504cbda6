/*
 * Records, for an item and locale, which version string of its MusicXML download is installed; the
 * version may be null.
 */
package org.valnoria.ldssa.shared.model.db.gl.downloadedmusicxml

import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

data class DownloadedMusicXml(
    val itemId: ItemId,
    val locale: LocaleIso3,
    val installedVersion: String?,
)
