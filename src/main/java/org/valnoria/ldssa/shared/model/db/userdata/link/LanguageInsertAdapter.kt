/*
 * Writes a row to the lowercase `language` table with INSERT OR REPLACE. It binds the numeric id,
 * the native name, an optional language code, and the optional ISO 639-3 and BCP 47 codes. The
 * iso6393 field fills the `iso639_3` column.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.language.language.Language

class LanguageInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `language` (`id`,`nativeName`,`lds_language_code`,`iso639_3`,`bcp47`) VALUES (?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val entity = obj as Language
        val _tmp = entity.id?.value
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindLong(1, _tmp)
        }
        statement.bindText(2, entity.nativeName)
        // ldsLanguageCode fills the lds_language_code column and binds NULL when unset.
        val _tmp_1 = entity.ldsLanguageCode
        if (_tmp_1 == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmp_1)
        }
        val _tmp_2 = entity.iso6393?.value
        if (_tmp_2 == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmp_2)
        }
        val _tmp_3 = entity.bcp47?.value
        if (_tmp_3 == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmp_3)
        }
    }
}
