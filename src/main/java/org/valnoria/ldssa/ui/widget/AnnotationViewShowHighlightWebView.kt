package org.valnoria.ldssa.ui.widget

/**
 * Apply the annotation to the WebView
 */
internal suspend fun showHighlightInWebView(
    view: AnnotationView
) {
    // Draws this annotation's highlight into the holder's content WebView.
    view.contentJsInvoker.showHighlight(
        view.binding.contentWebViewHolder.contentWebView,
        view.annotation,
        false,
        false,
    )
}
