/*
 * Stores a Highlight row with INSERT OR REPLACE, binding its id, owning annotation id, paragraph
 * id, character offsets, color and style. Only the annotation id and the two offsets lack a null
 * branch. Every other column binds NULL when unset.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.userdata.highlight.Highlight

class HighlightInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Highlight` (`id`,`annotationId`,`paragraphAid`,`offsetStart`,`offsetEnd`,`color`,`style`) VALUES (?,?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val highlight = obj as Highlight
        val _tmp = highlight.id?.value
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, _tmp)
        }
        statement.bindText(2, highlight.annotationId.value)
        val _tmp_1 = highlight.paragraphAid?.value
        if (_tmp_1 == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmp_1)
        }
        // The offsets are widened and bound as given. For example, offsetStart 5 and offsetEnd 20
        // bind as 5L and 20L at indexes 4 and 5.
        statement.bindLong(4, highlight.offsetStart.toLong())
        statement.bindLong(5, highlight.offsetEnd.toLong())
        val _tmp_2 = highlight.color
        if (_tmp_2 == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmp_2)
        }
        val _tmp_3 = highlight.style
        if (_tmp_3 == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmp_3)
        }
    }
}
