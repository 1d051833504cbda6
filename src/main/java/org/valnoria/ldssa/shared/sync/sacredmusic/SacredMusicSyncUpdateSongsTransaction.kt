/*
 * Runs each slug replacement inside one transaction on the Transactor that SacredMusicSync gets
 * from a writer connection, so the delete and all inserts are committed together.
 */
package org.valnoria.ldssa.shared.sync.sacredmusic

import androidx.room.Transactor
import androidx.room.Transactor.SQLiteTransactionType
import org.valnoria.ldssa.shared.model.webservice.mobilecdn.dto.MusicSlugDto

public class SacredMusicSyncUpdateSongsTransaction(private val sync: SacredMusicSync, private val musicSlugDtos: List<MusicSlugDto>) {

    internal suspend fun updateSongSlugs(transactor: Transactor) {
        // IMMEDIATE takes the write lock when the transaction begins, so no other writer can come
        // in between deleteAll and the inserts.
        transactor.withTransaction(SQLiteTransactionType.IMMEDIATE) {
            SacredMusicSyncUpdateSongsSlugs(sync, musicSlugDtos).updateSongSlugs()
        }
    }

    internal suspend fun updatePublicationSlugs(transactor: Transactor) {
        transactor.withTransaction(SQLiteTransactionType.IMMEDIATE) {
            SacredMusicSyncUpdateSongsSlugs(sync, musicSlugDtos).updatePublicationSlugs()
        }
    }
}
