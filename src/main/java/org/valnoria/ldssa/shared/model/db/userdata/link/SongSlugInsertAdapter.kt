/*
 * Stores a song slug and its uri in SongSlug with INSERT OR REPLACE, so a conflicting row is
 * overwritten. Both values are bound as required text, with slugUri filling the uri column.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.sacredmusic.songslug.SacredMusicSongSlugEntity

class SongSlugInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `SongSlug` (`slug`,`uri`) VALUES (?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val entity = obj as SacredMusicSongSlugEntity
        statement.bindText(1, entity.slug)
        statement.bindText(2, entity.slugUri)
    }
}
