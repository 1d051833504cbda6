/*
 * Replaces the whole song or publication slug table with the given DTO list, turning each DTO's
 * slug and uri into an entity through the sync's database DAOs. It opens no transaction itself, so
 * callers wrap each method in one.
 */
package org.valnoria.ldssa.shared.sync.sacredmusic

import org.valnoria.ldssa.shared.model.db.sacredmusic.publicationslug.SacredMusicPublicationSlugEntity
import org.valnoria.ldssa.shared.model.db.sacredmusic.songslug.SacredMusicSongSlugEntity
import org.valnoria.ldssa.shared.model.webservice.mobilecdn.dto.MusicSlugDto

public class SacredMusicSyncUpdateSongsSlugs(private val sync: SacredMusicSync, private val musicSlugDtos: List<MusicSlugDto>) {

    internal suspend fun updateSongSlugs() {
        // Deleting first makes the table match the list exactly; an empty list leaves the table
        // empty.
        sync.sacredMusicDatabase.songSlugDao().deleteAll()
        for (slugDto in musicSlugDtos) {
            sync.sacredMusicDatabase.songSlugDao().insert(SacredMusicSongSlugEntity(slug = slugDto.slug, slugUri = slugDto.uri))
        }
    }

    internal suspend fun updatePublicationSlugs() {
        sync.sacredMusicDatabase.publicationSlugDao().deleteAll()
        for (slugDto in musicSlugDtos) {
            sync.sacredMusicDatabase.publicationSlugDao().insert(SacredMusicPublicationSlugEntity(slug = slugDto.slug, slugUri = slugDto.uri))
        }
    }
}
