package org.valnoria.ldssa.shared.model.db.content.subitemcontent

import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * The HTML body of one subitem (the subitem_content table); a subitem has one body at most.
 */
data class SubitemContent(
    val subitemId: SubitemId,
    val contentHtml: String?,
)
