/*
 * Tag sort orders; TagSortType.toStringResId maps each of the six to its menu label.
 */
package org.valnoria.ldssa.shared.model.domain.type

enum class TagSortType {
    MOST_RECENT,
    ALPHABETICAL,
    COUNT,
    CUSTOM,
    TEXT,
    TIMESTAMP,
}
