/*
 * Looks up a sub-item URI for a song slug by delegating to the sacred music database's slug DAO,
 * suspending until the query returns.
 */
package org.valnoria.ldssa.shared.model.repository

import org.valnoria.ldssa.shared.model.db.sacredmusic.SacredMusicDatabase

class SacredMusicRepository(
    val sacredMusicDatabase: SacredMusicDatabase,
) {
    suspend fun getSubItemUriBySlug(slug: String): String? = sacredMusicDatabase.songSlugDao()
        .getSubItemUriBySlug(slug)
}
