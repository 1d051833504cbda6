package org.valnoria.ldssa.ux.content.directory.topic

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import org.valnoria.ldssa.model.db.content.topic.ContentTopicDirectoryItem
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.util.ext.firstLetterOrDigit
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

/**
 * The view model of the older topic directory tab (ContentTopicDirectoryFragment), which its assisted
 * factory builds from the fragment's arguments. (ContentTopicDirectoryViewModel.kt holds the newer
 * Compose screen's class of this name, which stays out of the build.) The item's topics that match
 * the filter text, by name, under a header for each first letter.
 */
class ContentTopicDirectoryViewModel(
    private val contentRepository: ContentRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val itemId: String = savedStateHandle["itemId"] ?: throw IllegalArgumentException("Missing itemId in intent")
    val collectionId: Long = savedStateHandle["collectionId"] ?: throw IllegalArgumentException("Missing collectionId in intent")
    val navCollectionId: Long = savedStateHandle["navCollectionId"] ?: throw IllegalArgumentException("Missing navCollectionId in intent")

    /**
     * Starts empty, so the first load runs with no filter.
     */
    private val filterText = MutableStateFlow("")

    val topicDirectoryList: LiveData<List<ListItemWithHeader<ContentTopicDirectoryItem, String>>> =
        filterText
            .flatMapLatest { contentRepository.getContentTopicDirectoryItemsFlow(itemId, it) }
            .map { list ->
                val dataList = mutableListOf<ListItemWithHeader<ContentTopicDirectoryItem, String>>()
                var lastFirstLetterOrDigit: String? = null
                list.forEach {
                    val firstLetterOrDigit = it.name.firstLetterOrDigit
                    if (lastFirstLetterOrDigit != firstLetterOrDigit) {
                        firstLetterOrDigit?.let { headerText ->
                            dataList.add(ListItemWithHeader<ContentTopicDirectoryItem, String>(null, headerText, 2))
                        }
                        lastFirstLetterOrDigit = firstLetterOrDigit
                    }
                    dataList.add(ListItemWithHeader(item = it))
                }
                dataList
            }
            .asLiveData()

    fun setFilterText(filterText: String) {
        this.filterText.value = filterText
    }
}
