/*
 * Holds a title and a content string, each with its own dirty flag and hash string.
 */
package org.valnoria.documentedit.widget

data class TitleAndContentData(
    val title: String,
    val titleDirty: Boolean,
    val titleHash: String,
    val content: String,
    val contentDirty: Boolean,
    val contentHash: String
)
