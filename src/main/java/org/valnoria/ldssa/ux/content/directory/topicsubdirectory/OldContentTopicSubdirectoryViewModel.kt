package org.valnoria.ldssa.ux.content.directory.topicsubdirectory

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import org.valnoria.ldssa.model.db.content.topicsubitem.ContentTopicSubdirectoryItem
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.NavigationRepository
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.ui.activity.NavBarInfo

/**
 * The view model of the older ContentTopicSubdirectoryActivity, which its assisted factory builds
 * from the activity's intent extras. (ContentTopicSubdirectoryViewModel.kt holds a newer Compose
 * screen's class of this name, which stays out of the build.) The subitems filed under the topic, and
 * the nav bar: the topic name over the item's title, with the trail through the item.
 */
class ContentTopicSubdirectoryViewModel(
    private val contentRepository: ContentRepository,
    private val navigationRepository: NavigationRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val itemId: String = savedStateHandle["itemId"] ?: throw IllegalArgumentException("Missing itemId in intent")
    val topicId: Long = savedStateHandle["topicId"] ?: throw IllegalArgumentException("Missing topicId in intent")
    val topicName: String = savedStateHandle["topicName"] ?: ""
    val collectionId: Long = savedStateHandle["collectionId"] ?: 0L
    val navCollectionId: Long = savedStateHandle["navCollectionId"] ?: 0L
    val scrollPosition: Int = savedStateHandle["scrollPosition"] ?: 0

    /**
     * True until the first list has been shown at [scrollPosition]; later lists keep the user's
     * position.
     */
    var restoreScrollPosition = true

    val subdirectoryItemList: LiveData<List<ContentTopicSubdirectoryItem>> =
        contentRepository.getContentTopicSubdirectoryItemsFlow(itemId, topicId).asLiveData()

    /**
     * Nothing is posted when the item's content (its locale) is not installed.
     */
    val navBarInfo: LiveData<NavBarInfo> = liveData {
        val locale = contentRepository.getLocale(itemId) ?: return@liveData
        val navCollection = navCollectionId.takeIf { it > 0 }?.let { NavCollectionId(it) }
        emit(navigationRepository.getNavBarInfo(locale, ItemId(itemId), navCollection, topicName, null, null))
    }
}
