package org.valnoria.ldssa.ux.content.directory

/**
 * Directory lists keyed by Int, plus two collation flags.
 */
data class ContentDirectoryResultData(
    val contentDirectoryListMap: Map<Int, ContentDirectoryList>,
    val containsCollation: Boolean,
    val collationViewSupported: Boolean,
)
