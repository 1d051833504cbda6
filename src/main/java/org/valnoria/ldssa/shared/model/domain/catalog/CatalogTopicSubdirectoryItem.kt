/*
 * Describes one catalog topic subdirectory entry that points at a subitem; number is null when the
 * entry has none.
 */
package org.valnoria.ldssa.shared.model.domain.catalog

import org.valnoria.ldssa.shared.model.domain.SubitemId

data class CatalogTopicSubdirectoryItem(
    val number: String?,
    val title: String,
    val subitemId: SubitemId,
)
