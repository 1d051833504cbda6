/*
 * Groups the display settings for MusicXML content: background, a flag for using the system
 * background, font style, a Float magnification and the sheet music display type.
 */
package org.valnoria.ldssa.shared.model.domain.content

import org.valnoria.ldssa.shared.model.domain.type.ContentBackgroundType
import org.valnoria.ldssa.shared.model.domain.type.content.FontStylePrefType
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType

data class ContentMusicXmlDisplayOptionsData(
    val background: ContentBackgroundType,
    val backgroundUseSystem: Boolean,
    val fontType: FontStylePrefType,
    val magnification: Float,
    val sheetMusicDisplayType: SheetMusicDisplayType,
)
