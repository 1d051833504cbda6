/*
 * Each test boots the app process and takes SearchRepository from the Hilt component. history
 * reads the first value of the history flow, which lists entries newest first. search inserts an
 * entry and then pauses, so consecutive searches get distinct times and a fixed order.
 */
package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.ux.main.StartScreen

/** The rules of the search history that the search screen suggests from. */
@RunWith(RobolectricTestRunner::class)
class SearchRepositoryTest {

    private lateinit var repository: SearchRepository

    @Before
    fun setUp() {
        val component = StartScreen.startProcess().generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        repository = component.searchRepositoryProvider.get() as SearchRepository
    }

    private fun history() = runBlocking { repository.loadSearchHistoryFlow().first().map { it.searchText } }

    private fun search(text: String) = runBlocking {
        repository.insertSearchHistoryItem(text)
        Thread.sleep(2) // each search is a moment later than the one before
    }

    @Test
    fun searchingAgainKeepsOneEntryAndMovesItToTheTop() {
        search("faith")
        search("hope")
        // Repeating faith leaves a single faith entry, now newer than hope.
        search("faith")
        assertEquals(listOf("faith", "hope"), history())
    }

    @Test
    fun onlyTheSixNewestSearchesAreKept() {
        (1..8).forEach { search("query $it") }
        // Eight searches leave six entries, query 8 down to query 3. The two oldest are dropped.
        assertEquals((8 downTo 3).map { "query $it" }, history())
    }

    @Test
    fun removingAHistoryEntryLeavesTheOthers() {
        search("faith")
        search("hope")
        runBlocking { repository.deleteSearchHistoryItem("faith") }
        assertEquals(listOf("hope"), history())
    }
}
