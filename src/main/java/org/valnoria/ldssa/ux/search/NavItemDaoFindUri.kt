package org.valnoria.ldssa.ux.search

import org.valnoria.ldssa.shared.model.db.content.navitem.NavItemDao_Impl
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.NavSectionId
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * The uri of the nav item at a position of a nav section for a subitem (its fragment names the
 * paragraph), or null when there is none.
 */
internal suspend fun NavItemDao_Impl.findUri(subitemId: SubitemId, navSectionId: NavSectionId, navPosition: Long): String? =
    __db.queryOne(
        "SELECT uri FROM nav_item WHERE subitem_id = ? AND nav_section_id = ? AND position = ?",
        {
            it.bindText(1, subitemId.value)
            it.bindLong(2, navSectionId.value)
            it.bindLong(3, navPosition)
        },
    ) { it.textOrNull(0) }
