/*
 * Groups the display settings for PDF content: background type, whether it follows the system, and
 * the sheet music display type, all required.
 */
package org.valnoria.ldssa.shared.model.datastore

import org.valnoria.ldssa.shared.model.domain.type.ContentBackgroundType
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType

data class PdfDisplayOptionsSettings(
    val contentBackgroundType: ContentBackgroundType,
    val contentBackgroundUseSystem: Boolean,
    val sheetMusicDisplayType: SheetMusicDisplayType,
)
