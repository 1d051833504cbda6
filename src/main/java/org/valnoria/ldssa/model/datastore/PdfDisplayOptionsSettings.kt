/*
 * Holds the PDF display settings: the background choice, a flag for using the system background,
 * and the sheet music display type.
 */
package org.valnoria.ldssa.model.datastore

import org.valnoria.ldssa.model.prefs.type.ContentBackgroundType
import org.valnoria.ldssa.ux.content.item.musicxml.SheetMusicDisplayType

data class PdfDisplayOptionsSettings(
    val contentBackgroundType: ContentBackgroundType,
    val contentBackgroundUseSystem: Boolean,
    val sheetMusicDisplayType: SheetMusicDisplayType,
)
