/*
 * Saves an ItemBadge row with INSERT OR REPLACE across seven columns. Item id, locale and created
 * are optional and bind NULL when missing, and collectionUri is required text. The notification
 * URI type goes through ItemBadgeDao_Impl's converter, and itemIsArchived becomes 1 or 0.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.userdata.itembadge.ItemBadge
import org.valnoria.ldssa.shared.model.db.userdata.itembadge.ItemBadgeDao_Impl

class ItemBadgeInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ItemBadge` (`itemId`,`collectionId`,`collectionUri`,`languageNotificationUriType`,`locale`,`created`,`itemIsArchived`) VALUES (?,?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val badge = obj as ItemBadge
        val _tmp = badge.itemId?.value
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, _tmp)
        }
        // collectionId wraps a numeric value, so it binds with bindLong rather than as text, or
        // NULL when absent.
        val _tmp_1 = badge.collectionId?.value
        if (_tmp_1 == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, _tmp_1)
        }
        statement.bindText(3, badge.collectionUri)
        val _tmp_2 = ItemBadgeDao_Impl.__LanguageNotificationUri_enumToString(badge.languageNotificationUriType)
        statement.bindText(4, _tmp_2)
        val _tmp_3 = badge.locale?.value
        if (_tmp_3 == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmp_3)
        }
        val _tmp_4 = badge.created?.toString()
        if (_tmp_4 == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmp_4)
        }
        statement.bindLong(7, if (badge.itemIsArchived) 1L else 0L)
    }
}
