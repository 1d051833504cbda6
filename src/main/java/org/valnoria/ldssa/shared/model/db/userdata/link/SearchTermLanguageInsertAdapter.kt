/*
 * Inserts a SearchTermLanguage row of id and locale with INSERT OR ABORT, so a conflict raises an
 * error instead of overwriting. Both wrappers are read without a safe call, but their inner values
 * may be null and then bind NULL.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.searchterms.language.SearchTermLanguageEntity

class SearchTermLanguageInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `SearchTermLanguage` (`id`,`locale`) VALUES (?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val entity = obj as SearchTermLanguageEntity
        val _tmp = entity.id.value
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, _tmp)
        }
        val _tmp_1 = entity.locale.value
        if (_tmp_1 == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmp_1)
        }
    }
}
