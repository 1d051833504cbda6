/*
 * Holds the display settings for PDF content: a background, a flag for using the system
 * background, and the sheet music display type.
 */
package org.valnoria.ldssa.shared.model.domain.content

import org.valnoria.ldssa.shared.model.domain.type.ContentBackgroundType
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType

data class ContentPdfDisplayOptionsData(
    val background: ContentBackgroundType,
    val backgroundUseSystem: Boolean,
    val sheetMusicDisplayType: SheetMusicDisplayType,
)
