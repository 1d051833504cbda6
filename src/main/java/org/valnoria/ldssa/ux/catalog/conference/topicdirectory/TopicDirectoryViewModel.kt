/*
 * Supplies the topic list for the topic directory screen, with a header row inserted whenever the
 * first letter changes from the previous topic. The filter text LiveData, seeded with an empty
 * string in init, drives topicDirectoryList through switchMap, so each new filter replaces the
 * previous query with a fresh RoomLiveData. The other mutable fields are set and read by the
 * fragment. languageId selects the catalog locale and should be set before the query runs.
 */
package org.valnoria.ldssa.ux.catalog.conference.topicdirectory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import org.dbtools.android.room.RoomLiveData
import org.valnoria.ldssa.model.db.catalog.conferencedirectory.topic.TopicDirectoryItem
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.mobile.livedata.AbsentLiveData
import org.valnoria.mobile.livedata.updateIfChanged
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class TopicDirectoryViewModel(
    private val catalogRepository: CatalogRepository,
    private val languageRepository: LanguageRepository
) : BaseViewModel<Unit>() {
    var collectionId = 0L
    var scrollPosition = 0
    private val topicListFilterText = MutableLiveData<String>()

    /**
     * Stays 1 until the fragment assigns the activity's language.
     */
    var languageId = 1L

    /**
     * Starts true so the first list shown restores the saved scroll position.
     */
    var restoreScrollPosition = true

    val topicDirectoryList: LiveData<List<ListItemWithHeader<TopicDirectoryItem, String>>> = topicListFilterText.switchMap {
        // A null filter yields AbsentLiveData instead of a query.
        if (it == null) {
            AbsentLiveData.create()
        } else {
            loadTopicDirectoryList(it)
        }
    }

    init {
        // Seeding an empty filter loads the list before the user types anything.
        topicListFilterText.value = ""
    }

    fun setFilterText(filterText: String): Boolean {
        return topicListFilterText.updateIfChanged(filterText)
    }

    private fun loadTopicDirectoryList(filterText: String) : LiveData<List<ListItemWithHeader<TopicDirectoryItem, String>>> {
        return RoomLiveData.toLiveData {
            // The catalog is read in the locale of the screen's language; a language without one lists no topics.
            val topicDirectoryList = languageRepository.getLocaleById(languageId)?.let { catalogRepository.getAllTopicsByKeyword(it, filterText) }.orEmpty()
            val result = mutableListOf<ListItemWithHeader<TopicDirectoryItem, String>>()
            var lastFirstCharacter: Char? = null
            topicDirectoryList.forEach {
                // Each name must be non-empty, or first() throws NoSuchElementException.
                val firstCharacter = it.name.first().lowercaseChar()
                // insert a header row whenever the (case-insensitive) first letter changes
                if (lastFirstCharacter != firstCharacter) {
                    // The header keeps the item's original case. For "apple", "Angel", "Baptism"
                    // the result is header "a", apple, Angel, header "B", Baptism. The same letter
                    // appearing again after a different one gets a second header.
                    result.add(ListItemWithHeader(null, it.name.first().toString(), 2))
                    lastFirstCharacter = firstCharacter
                }
                result.add(ListItemWithHeader(it))
            }
            result
        }
    }
}
