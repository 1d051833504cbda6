/*
 * Declares seven constants naming sidebar fragment kinds, carrying no fields or behavior.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

enum class SidebarFragmentType {

    RELATED_CONTENT,
    RELATED_CONTENT_ITEM,
    ANNOTATION,
    URI_CONTENT,
    ASSOCIATED_IMAGE,
    ASSOCIATED_VIDEO,
    ASSOCIATED_TEXT,

}
