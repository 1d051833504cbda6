/*
 * Saves a home screen entry with INSERT OR REPLACE. The item type is stored as its toString()
 * text, position as a long, and enabled as 1 or 0.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenItem

class HomeScreenItemInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `HomeScreenItem` (`homeScreenItemType`,`position`,`enabled`) VALUES (?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val item = obj as HomeScreenItem
        statement.bindText(1, item.homeScreenItemType.toString())
        statement.bindLong(2, item.position.toLong())
        statement.bindLong(3, if (item.enabled) 1L else 0L)
    }
}
