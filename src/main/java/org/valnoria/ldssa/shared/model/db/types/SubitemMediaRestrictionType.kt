package org.valnoria.ldssa.shared.model.db.types

/**
 * Which media of a subitem may not be shown. Stored by name.
 */
enum class SubitemMediaRestrictionType {
    NONE,
    NO_SHEET_MUSIC,
    NO_WORDS_AND_SHEET_MUSIC,
}
