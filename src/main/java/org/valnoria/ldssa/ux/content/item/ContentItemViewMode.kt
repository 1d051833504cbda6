/*
 * Names the three modes in which a content item can be shown.
 */
package org.valnoria.ldssa.ux.content.item

enum class ContentItemViewMode {
    FULL,
    SNIPPET_REFERENCE,
    LINKING;
}
