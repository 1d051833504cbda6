/*
 * Groups the stored display options, a typeface loader, and the font family and size for extra
 * sheet music text.
 */
package org.valnoria.ldssa.ux.content.item.musicxml

import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.unit.TextUnit
import org.valnoria.ldssa.shared.model.datastore.MusicXmlDisplayOptionsSettings
import org.valnoria.seescore.SeeScoreChurchTypefaceLoader

/**
 * Internal, so it is visible only inside its module.
 */
internal data class SheetRenderingData(
    val displayOptions: MusicXmlDisplayOptionsSettings,
    val typefaceLoader: SeeScoreChurchTypefaceLoader,
    val extraSheetMusicFamily: GenericFontFamily,
    val extraSheetMusicSize: TextUnit,
)
