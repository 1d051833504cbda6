/*
 * Holds the display settings for sheet music shown from MusicXML: the background choice and
 * whether it uses the system setting, font style, magnification and display type.
 */
package org.valnoria.ldssa.model.datastore

import org.valnoria.ldssa.model.prefs.type.ContentBackgroundType
import org.valnoria.ldssa.ux.content.item.musicxml.SheetMusicDisplayType
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType

data class MusicXmlDisplayOptionsSettings(
    val sheetMusicBackgroundType: ContentBackgroundType,
    val sheetMusicBackgroundUseSystem: Boolean,
    val sheetMusicFontType: FontStyleType,
    val sheetMusicXmlMagnification: Float,
    val sheetMusicDisplayType: SheetMusicDisplayType,
)
