/*
 * Maps a slug to a uri in PublicationSlug with INSERT OR REPLACE, so a conflicting row is replaced
 * by the new pair. The entity's slugUri field fills the uri column, and both values are required
 * text.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.sacredmusic.publicationslug.SacredMusicPublicationSlugEntity

class PublicationSlugInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `PublicationSlug` (`slug`,`uri`) VALUES (?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val entity = obj as SacredMusicPublicationSlugEntity
        statement.bindText(1, entity.slug)
        statement.bindText(2, entity.slugUri)
    }
}
