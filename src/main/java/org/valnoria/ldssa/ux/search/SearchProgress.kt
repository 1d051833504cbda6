/*
 * Possible states of a search, including caching, finishing and cancellation.
 */
package org.valnoria.ldssa.ux.search

enum class SearchProgress {
    STOPPED,
    RUNNING,
    CACHING,
    FINISHED,
    CANCELLED,
    ;
}
