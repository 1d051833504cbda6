/*
 * Inserts a SearchTerm row of id, locale and term with INSERT OR ABORT, so a conflicting key makes
 * the insert fail with a constraint error rather than replacing the row. The term is required
 * text. id and locale bind NULL when their values are null.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.searchterms.term.SearchTermEntity

class SearchTermInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `SearchTerm` (`id`,`locale`,`term`) VALUES (?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val entity = obj as SearchTermEntity
        val _tmp = entity.id.value
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, _tmp)
        }
        val _tmp_1 = entity.locale?.value
        if (_tmp_1 == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmp_1)
        }
        statement.bindText(3, entity.term)
    }
}
