/*
 * Scopes a search can run over; the full-search action uses ALL.
 */
package org.valnoria.ldssa.ux.search

enum class SearchContext {
    ALL,
    COLLECTION,
    NAV_COLLECTION,
    NAV_SECTION,
    ITEM,
    NOTES,
    CONFERENCE_SUBDIRECTORY,
    CONTENT_TOPICS,
    ;
}
