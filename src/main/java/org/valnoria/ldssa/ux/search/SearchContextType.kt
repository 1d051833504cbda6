package org.valnoria.ldssa.ux.search

/**
 * What a search screen was opened for, passed in its route: a search over everything (the
 * default), or one started from a topic or from a speaker, which shows no search suggestions.
 */
enum class SearchContextType {
    ALL,
    TOPICS,
    SPEAKERS,
}
