/*
 * Folder sort orders; FolderSortType.toStringResId gives each of the three its menu label.
 */
package org.valnoria.ldssa.shared.model.domain.type

enum class FolderSortType {
    MOST_RECENT,
    ALPHABETICAL,
    COUNT,
}
