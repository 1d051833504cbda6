package org.valnoria.ldssa.ux.catalog.browsecompose.search

/**
 * What the catalog browser search list shows: the recent items while the search text is empty,
 * all matches once text is entered. The screen branches on the ordinal, so RECENT stays first.
 */
enum class BrowserSearchMode {
    RECENT,
    ALL,
}
