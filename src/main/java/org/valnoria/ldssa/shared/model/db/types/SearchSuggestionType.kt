package org.valnoria.ldssa.shared.model.db.types

/**
 * The kind of a search suggestion. Stored by name; declaration order sets ordinal(), which
 * preIconRes() maps to an icon: 0 and the speaker and topic entries a book, the find and search
 * entries (and UNKNOWN) a magnifier, SEARCH_HISTORY a clock, the goto entries an arrow; and
 * SearchViewModel's find-on-X callback runs FIND_ON_PAGE (1) on the page and starts a full search
 * for the library collection, content item and nav collection entries (2 to 4).
 */
enum class SearchSuggestionType {
    CONTENT_ITEM,
    FIND_ON_PAGE,
    FIND_IN_LIBRARY_COLLECTION,
    FIND_IN_CONTENT_ITEM,
    FIND_IN_NAV_COLLECTION,
    SEARCH_FOR,
    FIND_IN_NOTES,
    FIND_IN_SPEAKERS,
    FIND_IN_TOPICS,
    FIND_IN_CONTENT_TOPICS,
    FIND_IN_SEARCH_ASSISTANT,
    SEARCH_HISTORY,
    SPEAKER,
    TOPIC,
    GOTO,
    GOTO_NAV_COLLECTION,
    GOTO_SUBITEM,
    NOTEBOOK,
    NOTE,
    UNKNOWN,
}
