/*
 * Pairs a subitem id with its display title.
 */
package org.valnoria.ldssa.model.db.content.subitem

import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

data class SubitemTitle(
    val subitemId: SubitemId,
    val title: String,
)
