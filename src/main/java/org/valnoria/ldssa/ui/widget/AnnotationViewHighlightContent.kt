/*
 * Builds the HTML for an annotation's highlighted paragraphs by reading the annotation's paragraph
 * aids and asking the content renderer to render just those paragraphs of the subitem.
 */
package org.valnoria.ldssa.ui.widget

/**
 * Get the highlighted paragraphs in html to display
 */
internal suspend fun highlightContent(
    view: AnnotationView,
    locale: String,
    subitemId: String,
    itemId: String
): String? {
    val paragraphAids = view.contentParagraphUtil.getParagraphAids(view.annotation)
    val context = view.context

    return view.contentRenderer.generateHtmlTextForSubitemAndParagraphs(
        context = context,
        locale = locale,
        itemId = itemId,
        subitemId = subitemId,
        paragraphAids = paragraphAids
    )
}
