package org.valnoria.ldssa.ui.compose

/**
 * The style of the button of an EmptyState.
 */
enum class EmptyStateButtonType {
    FILLED,
    OUTLINED,
    TEXT,
}
