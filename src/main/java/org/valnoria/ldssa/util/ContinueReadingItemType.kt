package org.valnoria.ldssa.util

/**
 * Where a continue reading item comes from: a history entry or a bookmark.
 */
enum class ContinueReadingItemType {
    HISTORY,
    BOOKMARK,
}
