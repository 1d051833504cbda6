/*
 * Holds one immutable set of display settings: background, a flag for following the system
 * background, font style, magnification and sheet music display type.
 */
package org.valnoria.ldssa.ux.content.item.musicxml

import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType

/**
 * Being a data class, copy() can change one setting while keeping the others.
 */
data class ContentMusicXmlDisplayOptionsData(
    val background: DisplayOptionsBackground,
    val backgroundUseSystem: Boolean,
    val fontType: FontStyleType,
    val magnification: Float,
    val sheetMusicDisplayType: SheetMusicDisplayType,
)
