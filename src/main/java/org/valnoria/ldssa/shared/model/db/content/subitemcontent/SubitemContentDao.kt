/*
 * Fetches one subitem's HTML body by binding the subitem id as text to a single query.
 */
package org.valnoria.ldssa.shared.model.db.content.subitemcontent

import androidx.room.RoomDatabase
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * The queries of the subitem_content table, which SubitemContentDao_Impl runs against its
 * database.
 */
abstract class SubitemContentDao(private val __db: RoomDatabase) {
    suspend fun getContentBySubitemId(subitemId: SubitemId): SubitemContent? =
        __db.queryOne("SELECT subitem_id, content_html FROM subitem_content WHERE subitem_id = ?", { it.bindText(1, subitemId.value) }) {
            // content_html may be NULL, so a found row can still carry a null body.
            SubitemContent(SubitemId(it.getText(0)), it.textOrNull(1))
        }
}
