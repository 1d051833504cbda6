/*
 * Inserts or replaces a CustomCollectionItem row, binding eight columns in createQuery's order.
 * The owning collection id, position and title are bound unconditionally. Every other value goes
 * through a null check and binds NULL when absent, and the image renditions text is also screened
 * for blank values before binding.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.userdata.customcollectionitem.CustomCollectionItem

class CustomCollectionItemInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `CustomCollectionItem` (`id`,`customCollectionId`,`locale`,`itemId`,`position`,`title`,`imageRenditions`,`imageAssetId`) VALUES (?,?,?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val item = obj as CustomCollectionItem
        val _tmp = item.id?.value
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, _tmp)
        }
        statement.bindText(2, item.customCollectionId.value)
        val _tmp_1 = item.locale?.value
        if (_tmp_1 == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmp_1)
        }
        val _tmp_2 = item.itemId?.value
        if (_tmp_2 == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmp_2)
        }
        statement.bindLong(5, item.position.toLong())
        statement.bindText(6, item.title)
        // Blank renditions are stored as null
        val _tmp_3 = item.imageRenditions?.imageRenditions
        // For example, renditions of "   " bind NULL at index 7. Any text containing a non-space
        // character is bound unchanged and untrimmed.
        val _tmp_4 = if (_tmp_3 == null) null else if (_tmp_3.isBlank()) null else _tmp_3
        if (_tmp_4 == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmp_4)
        }
        val _tmp_5 = item.imageAssetId?.value
        if (_tmp_5 == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmp_5)
        }
    }
}
