/*
 * Sheet music display modes: responsive, fixed, PDF, MusicXML and sheet music.
 */
package org.valnoria.ldssa.shared.model.domain.type.media

enum class SheetMusicDisplayType {
    RESPONSIVE,
    FIXED,
    PDF,
    PDF_MULTI_PAGE,
    MUSIC_XML,
    SHEET_MUSIC,
}
