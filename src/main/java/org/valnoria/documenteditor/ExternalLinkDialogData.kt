/*
 * Holds a link's display text and URL as one immutable value with structural equality.
 */
package org.valnoria.documenteditor

data class ExternalLinkDialogData(
    val text: String,
    val url: String
)
