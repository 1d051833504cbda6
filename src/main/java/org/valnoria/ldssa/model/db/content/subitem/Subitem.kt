/*
 * Holds one subitem row: id, uri, ordering position, title, version and content type.
 */
package org.valnoria.ldssa.model.db.content.subitem

import org.valnoria.ldssa.model.db.types.SubitemContentType
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

data class Subitem(
    val id: SubitemId,
    val uri: String,
    val position: Int,
    val title: String,
    val version: Int,
    val type: SubitemContentType,
)
