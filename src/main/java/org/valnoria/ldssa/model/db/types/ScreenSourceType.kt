package org.valnoria.ldssa.model.db.types

/**
 * The kind of screen a screen history item was recorded from. GlobalConverters stores the
 * constant name; text with no matching constant reads back as UNKNOWN.
 */
enum class ScreenSourceType {
    UNKNOWN,
    CATALOG_DIRECTORY,
    CONFERENCE_SUBDIRECTORY,
    CONTENT_DIRECTORY,
    CONTENT_TOPICS_SUBDIRECTORY,
    SEARCH,
}
