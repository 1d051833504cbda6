/*
 * Groups a title, its URI, a RefHtmlParser.UriType and a reference URI; equality compares all
 * four.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem

import org.valnoria.ldssa.util.RefHtmlParser

data class ReferenceData(
    val title: String,
    val titleUri: String,
    val contentType: RefHtmlParser.UriType,
    val referenceUri: String,
)
