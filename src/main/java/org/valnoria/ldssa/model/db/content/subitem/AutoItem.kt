/*
 * Pairs a subitem id with its title.
 */
package org.valnoria.ldssa.model.db.content.subitem

import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

data class AutoItem(
    val subitemId: SubitemId,
    val title: String,
)
