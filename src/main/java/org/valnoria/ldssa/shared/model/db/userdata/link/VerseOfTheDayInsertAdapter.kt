package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.verseoftheday.verseoftheday.VerseOfTheDayEntity

/**
 * Upserts a verse, so a key clash overwrites the stored row. The same insert as branch 16 of the
 * merged TagDaoImplAdapter, split out like the other adapters here so that the VerseOfTheDay
 * database does not need the user-data tables.
 */
class VerseOfTheDayInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `VerseOfTheDay` (`locale`,`date`,`title`,`uri`,`text`) VALUES (?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val entity = obj as VerseOfTheDayEntity
        statement.bindText(1, entity.locale.value)
        // The date is stored as its toString() text.
        statement.bindText(2, entity.date.toString())
        val _tmp = entity.title
        if (_tmp == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmp)
        }
        val _tmp_1 = entity.uri
        if (_tmp_1 == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmp_1)
        }
        val _tmp_2 = entity.text
        if (_tmp_2 == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmp_2)
        }
    }
}
