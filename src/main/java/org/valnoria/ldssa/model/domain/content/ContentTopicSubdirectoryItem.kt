/*
 * Holds one subdirectory entry: an optional number, a subitem id and a title.
 */
package org.valnoria.ldssa.model.domain.content

import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

data class ContentTopicSubdirectoryItem(
    val number: String?,
    val subitemId: SubitemId,
    val title: String
)
