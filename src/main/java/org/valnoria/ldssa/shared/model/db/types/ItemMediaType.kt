package org.valnoria.ldssa.shared.model.db.types

/**
 * The media of a catalog item. Stored by name; declaration order sets ordinal().
 */
enum class ItemMediaType {
    UNKNOWN,
    CONTENT,
    AUDIO,
    VIDEO,

    @Deprecated("Replaced by PDF_ZIP")
    PDF,
    PDF_ZIP,
    PDF_MULTI_PAGE_ZIP,
    MUSIC_XML_ZIP,
    MIDI_ZIP,
    TEXT_TO_SPEECH,
}
