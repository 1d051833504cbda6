/*
 * Serializable record of the HTML, plain-text and title-text lengths of a document.
 */
package org.valnoria.documentedit.widget

import kotlinx.serialization.Serializable

@Serializable
data class DtoDocumentInfo(
    val htmlCharLength: Int,
    val textCharLength: Int,
    val titleTextCharLength: Int,
)
