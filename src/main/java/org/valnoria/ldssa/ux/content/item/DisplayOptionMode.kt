package org.valnoria.ldssa.ux.content.item

/**
 * Which display options are offered: those of web content, of sheet music (MusicXML) or of a PDF.
 * The NO_OPTIONS variants show the sheet music or PDF without its own display options.
 */
enum class DisplayOptionMode {
    CONTENT,
    MUSIC_XML,
    PDF,
    MUSIC_XML_NO_OPTIONS,
    PDF_NO_OPTIONS,
}
