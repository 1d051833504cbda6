/*
 * Converts the sheet music and PDF display options shown on screen into the settings types they
 * are stored as, field by field. It also maps each content background type to the colour a page is
 * painted with. The sheet music page uses this colour both for a stored background and for the
 * system background, which it treats as DARK or LIGHT by theme.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import androidx.compose.ui.graphics.Color
import org.valnoria.ldssa.shared.model.datastore.MusicXmlDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.datastore.PdfDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.domain.content.ContentMusicXmlDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.content.ContentPdfDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.type.ContentBackgroundType
import org.valnoria.ldssa.ui.theme.CustomAppColor

/** The display options shown in the sheet, as the settings they are stored as. */
fun ContentMusicXmlDisplayOptionsData.toMusicXmlDisplayOptionsSettings(): MusicXmlDisplayOptionsSettings =
    MusicXmlDisplayOptionsSettings(
        sheetMusicBackgroundType = background,
        sheetMusicBackgroundUseSystem = backgroundUseSystem,
        sheetMusicFontType = fontType,
        sheetMusicXmlMagnification = magnification,
        sheetMusicDisplayType = sheetMusicDisplayType,
    )

/**
 * PDF options have no font or magnification, so only the background, the system background flag
 * and the display type are stored.
 */
fun ContentPdfDisplayOptionsData.toPdfDisplayOptionsSettings(): PdfDisplayOptionsSettings =
    PdfDisplayOptionsSettings(
        contentBackgroundType = background,
        contentBackgroundUseSystem = backgroundUseSystem,
        sheetMusicDisplayType = sheetMusicDisplayType,
    )

/** The page colour of a content background; light and dark are plain white and black. */
fun ContentBackgroundType.contentBackgroundColor(): Color =
    when (this) {
        // This when is an expression with no else, so it covers every background type. A new type
        // added to the enum will not compile until it is given a colour here.
        ContentBackgroundType.LIGHT -> Color.White
        ContentBackgroundType.SEPIA -> Color(CustomAppColor.ContentBackgroundSepia)
        ContentBackgroundType.GREY3 -> Color(CustomAppColor.ContentBackgroundGrey03)
        ContentBackgroundType.GREY10 -> Color(CustomAppColor.ContentBackgroundGrey10)
        ContentBackgroundType.DARK1 -> Color(CustomAppColor.ContentBackgroundDark01)
        ContentBackgroundType.DARK4 -> Color(CustomAppColor.ContentBackgroundDark04)
        ContentBackgroundType.DARK -> Color.Black
    }
