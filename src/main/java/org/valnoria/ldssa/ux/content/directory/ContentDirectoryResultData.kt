package org.valnoria.ldssa.ux.content.directory

import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem

/**
 * Directory lists keyed by section, plus two collation flags.
 */
data class ContentDirectoryResultData(
    val contentDirectoryListMap: Map<String, List<ContentDirectoryItem>>,
    val containsCollation: Boolean,
    val collationViewSupported: Boolean,
)
