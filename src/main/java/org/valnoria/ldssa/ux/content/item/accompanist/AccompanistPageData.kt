/*
 * Holds the state of one accompanist sheet-music page of a song subitem, with its neighbouring
 * subitem pages for navigation and optional PDF or zipped MusicXML sources.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import okio.Path
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.ExtraSheetMusicData
import org.valnoria.ldssa.ux.content.item.DisplayOptionMode

data class AccompanistPageData(
    val songTitle: String,
    val locale: LocaleIso3,
    val itemId: ItemId,
    val subitemId: SubitemId,
    val previousPageSubitem: SubItemPageData?,
    val nextPageSubitem: SubItemPageData?,
    val displayOptionMode: DisplayOptionMode?,
    val page: Int = 0,
    val pdfFile: Path? = null,
    val musicXmlZipFile: Path? = null,
    val musicXmlFilenameInZip: String? = null,
    val musicXmlExtraSheetMusicData: ExtraSheetMusicData? = null,
)
