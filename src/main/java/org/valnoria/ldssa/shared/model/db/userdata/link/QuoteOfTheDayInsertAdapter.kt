/*
 * Inserts or replaces a QuoteOfTheDay row of locale, date, title, uri, text and image asset id.
 * All six columns have a null branch, so an entity with every field unset binds six NULLs. The
 * date is stored as its toString() text.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.quoteoftheday.quoteoftheday.QuoteOfTheDayEntity

class QuoteOfTheDayInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `QuoteOfTheDay` (`locale`,`date`,`title`,`uri`,`text`,`imageAssetId`) VALUES (?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val entity = obj as QuoteOfTheDayEntity
        val _tmp = entity.locale?.value
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, _tmp)
        }
        // The date's toString() text is what gets stored, and a missing date binds NULL at index
        // 2.
        val _tmp_1 = entity.date?.toString()
        if (_tmp_1 == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmp_1)
        }
        val _tmp_2 = entity.title
        if (_tmp_2 == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmp_2)
        }
        val _tmp_3 = entity.uri
        if (_tmp_3 == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmp_3)
        }
        val _tmp_4 = entity.text
        if (_tmp_4 == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmp_4)
        }
        val _tmp_5 = entity.imageAssetId?.value
        if (_tmp_5 == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmp_5)
        }
    }
}
