/*
 * Starts an asynchronous find-in-page on the fragment's web view for each non-null query, and
 * ignores null.
 */
package org.valnoria.ldssa.ux.content.item.web

internal fun ContentItemWebFragmentObserverCollectLatestStringValue(value: String?, fragment: ContentItemWebFragment) {
    if (value != null) {
        fragment.contentWebView.findAllAsync(value)
    }
}
