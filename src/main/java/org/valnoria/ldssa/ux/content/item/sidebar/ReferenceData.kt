/*
 * Bundles one reference for display: a title and its URI, optional subtitle, content type,
 * reference URI and annotated text.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import org.valnoria.ldssa.util.AidAnnotatedString
import org.valnoria.ldssa.util.RefHtmlParser.UriType

data class ReferenceData(
    val title: String,
    val titleUri: String,
    val subtitle: String?,
    val contentType: UriType,
    val referenceUri: String,
    val annotatedStrings: List<AidAnnotatedString>,
)
