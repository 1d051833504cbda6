/*
 * Inserts an ImageOfTheWeek row with INSERT OR ABORT, so a key or unique conflict makes the
 * statement fail with an error instead of replacing the existing row. The title is required.
 * Artist, image asset id, start and end dates, and uri each bind NULL when absent, with dates
 * stored as toString() text.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.imageoftheweek.imageoftheweek.ImageOfTheWeekEntity

class ImageOfTheWeekInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `ImageOfTheWeek` (`title`,`artist`,`imageAssetId`,`startDate`,`endDate`,`uri`) VALUES (?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val entity = obj as ImageOfTheWeekEntity
        statement.bindText(1, entity.title)
        val _tmp = entity.artist
        if (_tmp == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmp)
        }
        val _tmp_1 = entity.imageAssetId?.value
        if (_tmp_1 == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmp_1)
        }
        // Each date is stored as its toString() text, and a null date binds NULL at index 4 or 5.
        // The two dates are handled independently.
        val _tmp_2 = entity.startDate?.toString()
        if (_tmp_2 == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmp_2)
        }
        val _tmp_3 = entity.endDate?.toString()
        if (_tmp_3 == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmp_3)
        }
        val _tmp_4 = entity.uri
        if (_tmp_4 == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmp_4)
        }
    }
}
