/*
 * Where a newly set search text came from, such as user input or restored state.
 */
package org.valnoria.ldssa.ux.search

enum class SetSearchTextSource {
    DEFAULT,
    RESTORE_FROM_CACHE,
    FROM_HIGHLIGHT_MENU,
    FROM_USER_INPUT,
    RESTORE_AFTER_ACTIVITY_DESTROYED,
    SEARCH_SUGGESTION_POPULATE,
    SEARCH_SUGGESTION,
    ;
}
