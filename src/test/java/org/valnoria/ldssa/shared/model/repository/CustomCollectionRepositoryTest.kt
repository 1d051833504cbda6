/*
 * Each test starts the program's process and takes the repository from its generated singleton
 * component. Each test then drives the suspend calls with runBlocking. The first test checks name
 * trimming, item counts and the 1-based item positions. The second test checks what deleting a
 * collection hides at once, and what the later cleanup leaves for purging.
 */
package org.valnoria.ldssa.shared.model.repository

import org.valnoria.ldssa.ux.main.StartScreen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/** Custom collections (playlists) made and found again through the program's CustomCollectionRepository. */
@RunWith(RobolectricTestRunner::class)
class CustomCollectionRepositoryTest {
    private lateinit var repository: CustomCollectionRepository

    @Before
    fun setUp() {
        // The cast to the generated singleton component is what reaches its
        // provideCustomCollectionRepositoryProvider field.
        val component = StartScreen.startProcess().generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        repository = component.provideCustomCollectionRepositoryProvider.get() as CustomCollectionRepository
    }

    @Test
    fun creatingACollectionAndAddingItemsListsThemInTheOrderAdded() = runBlocking {
        // The padded name comes back as "Hymns" on the next check, so creation trims the name.
        val first = repository.createCustomCollection("  Hymns ")
        val second = repository.createCustomCollection("Talks")
        assertEquals(listOf("Hymns", "Talks"), repository.getAllCustomCollectionsFlow().first().map { it.name })

        // The call returns how many items it added: 2 here, then 1 on the next call.
        assertEquals(2, repository.addItemsToCollection(first, LocaleIso3("eng"), listOf(ItemId("a"), ItemId("b"))))
        assertEquals(1, repository.addItemsToCollection(first, LocaleIso3("eng"), listOf(ItemId("c"))))
        val items = repository.getAllCustomCollectionItemsFlow(first).first()
        assertEquals(listOf("a", "b", "c"), items.map { it.itemId.value })
        // Positions start at 1, and the second call continues at 3 instead of starting again.
        assertEquals(listOf(1, 2, 3), items.map { it.position })
        // Items belong only to the collection they were added to.
        assertTrue(repository.getAllCustomCollectionItemsFlow(second).first().isEmpty())
    }

    @Test
    fun deletingACollectionHidesItDropsItsItemsAndCleanupPurgesIt() = runBlocking {
        val id = repository.createCustomCollection("Hymns")
        repository.addItemsToCollection(id, LocaleIso3("eng"), listOf(ItemId("a")))
        // The count is of collections, not of items.
        assertEquals(1, repository.getCustomCollectionCount())

        repository.deleteCustomCollection(id)
        assertEquals(0, repository.getCustomCollectionCount())
        assertTrue(repository.getAllCustomCollectionsFlow().first().isEmpty())
        // The deleted collection's items are gone before any cleanup runs.
        assertTrue(repository.getAllItemIdsInCustomCollection(id).isEmpty())

        repository.removeDeletedEntries()
        // After removeDeletedEntries, a purge finds nothing and returns false.
        assertEquals(false, repository.purgeCustomCollection(id))
    }
}
