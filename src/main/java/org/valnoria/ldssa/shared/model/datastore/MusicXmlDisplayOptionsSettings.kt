/*
 * Groups the display settings for sheet music rendered from MusicXML: background type, whether it
 * follows the system, font, a magnification factor and the display type. No field has a default,
 * so callers must supply all five.
 */
package org.valnoria.ldssa.shared.model.datastore

import org.valnoria.ldssa.shared.model.domain.type.ContentBackgroundType
import org.valnoria.ldssa.shared.model.domain.type.content.FontStylePrefType
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType

data class MusicXmlDisplayOptionsSettings(
    val sheetMusicBackgroundType: ContentBackgroundType,
    val sheetMusicBackgroundUseSystem: Boolean,
    val sheetMusicFontType: FontStylePrefType,
    val sheetMusicXmlMagnification: Float,
    val sheetMusicDisplayType: SheetMusicDisplayType,
)
