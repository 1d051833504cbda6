/*
 * Serializable link record; contentPlainText alone is optional, defaulting to null.
 */
package org.valnoria.documenteditor

import kotlinx.serialization.Serializable

@Serializable
data class LinkResult(
    val uniqueId: String,
    val citation: String,
    val url: String,
    val sourceSelectedText: String,
    val contentPlainText: String? = null,
)
