package org.valnoria.ldssa.shared.model.domain.content

/**
 * The sheet music magnification steps, smallest first (SheetMusicTextUtil picks one from a size).
 */
enum class ExtraSheetMusicTextSizeType {
    XS,
    S,
    M,
    L,
    XL,
    XXL,
    XXXL,
}
