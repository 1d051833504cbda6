/*
 * Each test boots the app process and takes PlaylistRepository from the generated Hilt component.
 * Positions are read straight from the repository's userDataDatabase DAO, because that is where
 * order is kept. Suspend calls run under runBlocking, and a thrown exception passes out of
 * runBlocking to the test.
 */
package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.ux.main.StartScreen

/** The rules the playlists screen rests on: where a new playlist goes, how a name is found, what may be deleted. */
@RunWith(RobolectricTestRunner::class)
class PlaylistRepositoryTest {

    private lateinit var repository: PlaylistRepository

    @Before
    fun setUp() {
        val component = StartScreen.startProcess().generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        repository = component.providePlaylistRepositoryProvider.get() as PlaylistRepository
    }

    @Test
    fun newPlaylistTakesFirstPlaceAndPushesOthersDown() = runBlocking {
        val older = repository.createPlaylist("Older")
        val newer = repository.createPlaylist("Newer")

        // The newest playlist takes position 0, and the earlier one moves down to 1.
        assertEquals(0, repository.userDataDatabase.playlistDao().selectById(newer)!!.position)
        assertEquals(1, repository.userDataDatabase.playlistDao().selectById(older)!!.position)
        // In a playlist with no items, the next item position is 0.
        assertEquals(0, repository.getNextPlaylistItemPosition(newer))
    }

    @Test
    fun nameLookupMatchesOnlyAnActivePlaylistWithThatExactName() = runBlocking {
        val id = repository.createPlaylist("Hymns")
        assertEquals(id, repository.getByTitle("Hymns")?.id)
        // The title match is case-sensitive.
        assertNull(repository.getByTitle("hymns"))

        repository.deletePlaylist(id)
        assertNull("a deleted playlist frees its name", repository.getByTitle("Hymns"))
    }

    @Test
    fun deletingAPlaylistThatIsNotOwnIsRefused() {
        assertThrows(IllegalStateException::class.java) {
            // The id was never created, so the repository throws IllegalStateException.
            // runBlocking rethrows it for assertThrows to catch.
            runBlocking { repository.deletePlaylist(PlaylistId("not-a-playlist")) }
        }
    }

    @Test
    fun reorderingAPlaylistsItemsSavesTheirNewPlaces() = runBlocking {
        val id = repository.createPlaylist("Hymns")
        // The items are saved at positions 0 and 1, each with an audio asset id equal to its
        // title.
        listOf("First", "Second").forEachIndexed { position, title ->
            repository.addItemToPlaylist(id, PlaylistItem(id = id, position = position, assetId = AudioAssetId(title), title = title, publication = null,
                mediaType = AudioPlaybackVoiceType.DEFAULT, locale = LocaleIso3("eng"), imageAssetId = null, added = null, sourceType = CatalogItemSourceType.DEFAULT))
        }

        // The reversed list still carries the old position values (Second at 1, First at 0). The
        // saved order therefore has to come from the order of the list itself.
        repository.savePlaylistItemsOrder(repository.getAllPlaylistItemsByPlaylistId(id).sortedBy { it.position }.reversed())

        assertEquals(listOf("Second", "First"), repository.getAllPlaylistItemsByPlaylistId(id).sortedBy { it.position }.map { it.title })
    }
}
