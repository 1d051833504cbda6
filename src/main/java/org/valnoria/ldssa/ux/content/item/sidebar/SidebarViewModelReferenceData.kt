/*
 * Holds the parsed parts of one reference shown in the sidebar.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import androidx.compose.ui.text.AnnotatedString
import org.valnoria.ldssa.util.RefHtmlParser.UriType

/**
 * subtitle may be null. contentType is the parser's UriType.
 */
data class SidebarViewModelReferenceData(
    val title: String,
    val titleUri: String,
    val subtitle: String?,
    val contentType: UriType,
    val referenceUri: String,
    val annotatedStrings: List<AnnotatedString>
)
