package org.valnoria.ldssa.ux.content.item.web

/**
 * There is one instance. equals also accepts any value of this type, and the fixed hash keeps
 * equal values hashing alike.
 */
object ContentViewerViewModelWebViewEventClearFindOnPageMatches : ContentViewerViewModelWebViewEvent() {
    override fun equals(other: Any?): Boolean {
        return this === other || other is ContentViewerViewModelWebViewEventClearFindOnPageMatches;
    }

    override fun hashCode(): Int {
        return -1156646002;
    }

    override fun toString(): String {
        return "ClearFindOnPageMatches";
    }
}
