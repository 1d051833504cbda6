/*
 * Holds PDF display settings: background, a flag for following the system background, and sheet
 * music display type, without font or magnification.
 */
package org.valnoria.ldssa.ux.content.item.pdf

import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground

data class ContentPdfDisplayOptionsData(
    val background: DisplayOptionsBackground,
    val backgroundUseSystem: Boolean,
    val sheetMusicDisplayType: SheetMusicDisplayType
)
