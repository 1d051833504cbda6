package org.valnoria.ldssa.shared.model.domain.type

import androidx.annotation.StringRes
import org.valnoria.ldssa.R

/**
 * The name of the tag sort order as the tags list's sort menu shows it.
 */
@StringRes
fun TagSortType.toStringResId(): Int = when (this) {
    TagSortType.MOST_RECENT -> R.string.sort_most_recent
    TagSortType.ALPHABETICAL -> R.string.sort_alphabetical
    TagSortType.COUNT -> R.string.sort_count
    TagSortType.CUSTOM -> R.string.sort_custom
    TagSortType.TEXT -> R.string.sort_text
    TagSortType.TIMESTAMP -> R.string.sort_timestamp
}

/**
 * The name of the folder sort order as the folders list's sort menu shows it.
 */
@StringRes
fun FolderSortType.toStringResId(): Int = when (this) {
    FolderSortType.MOST_RECENT -> R.string.sort_most_recent
    FolderSortType.ALPHABETICAL -> R.string.sort_alphabetical
    FolderSortType.COUNT -> R.string.sort_count
}
