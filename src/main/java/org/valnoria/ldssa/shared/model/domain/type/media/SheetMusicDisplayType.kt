package org.valnoria.ldssa.shared.model.domain.type.media

enum class SheetMusicDisplayType {
    PDF,
    PDF_MULTI_PAGE,
    MUSIC_XML,
    RESPONSIVE,
    FIXED,
    SHEET_MUSIC,
}
