package org.valnoria.ldssa.ux.content.item.web

/**
 * The incoming ArrayList is exposed only through a read-only List type.
 */
class ContentItemWebViewModelEventMarkParagraphByAids(aids: ArrayList<String>?) : ContentItemWebViewModel.Event() {
    /**
     * Holds the caller's list itself, so later changes by the caller show through. Null stays
     * null.
     */
    val aids: List<String>? = aids
}
