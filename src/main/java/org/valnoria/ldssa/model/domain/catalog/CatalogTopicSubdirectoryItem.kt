/*
 * Immutable entry pairing an optional number and a title with a subitem identifier.
 */
package org.valnoria.ldssa.model.domain.catalog

import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

data class CatalogTopicSubdirectoryItem(
    val number: String?,
    val title: String,
    val subitemId: SubitemId,
)
