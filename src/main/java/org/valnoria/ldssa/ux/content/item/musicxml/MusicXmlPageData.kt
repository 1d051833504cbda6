/*
 * Locates a MusicXML entry inside a zip file, with an optional title.
 */
package org.valnoria.ldssa.ux.content.item.musicxml

import okio.Path

data class MusicXmlPageData(
    val musicXmlZipFile: Path,
    val musicXmlFilenameInZip: String,
    val songTitle: String?,
)
