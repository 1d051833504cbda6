/*
 * Holds a search's counts; isNotZero ignores itemCount and checks only phrase and keyword hits.
 */
package org.valnoria.ldssa.search

class SearchCount(
    val itemCount: Long,
    val phraseCount: Long,
    val keywordCount: Long
) {
    val isNotZero: Boolean
        get() = phraseCount > 0L || keywordCount > 0L
}
