package org.valnoria.ldssa.ux.customcollection.selectcollection

import androidx.lifecycle.LiveData

import kotlin.collections.emptyList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.mobile.livedata.EmptySingleLiveEvent
import org.valnoria.mobile.livedata.SingleLiveEvent

class SelectCustomCollectionsViewModel(
    private val customCollectionRepository: CustomCollectionRepository,
) : BaseViewModel<SelectCustomCollectionsViewModel.Event>() {

    val newClickEvent = EmptySingleLiveEvent()
    val itemsAddedToCustomCollectionEvent = SingleLiveEvent<Pair<String, Int>>() // title, num items added
    val customCollectionList: LiveData<List<CatalogDirectoryItem>> = loadCustomCollections()

    /**
     * The caller sets these before any click. With the defaults of 0 and an empty list, nothing is
     * added.
     */
    var languageId: Long = 0
    var itemIds = emptyList<String>()

    fun onNewClicked() {
        newClickEvent.postCall()
    }

    /**
     * GlobalScope is not cancelled with this ViewModel, so the add still finishes after the screen
     * closes.
     */
    fun onItemClicked(catalogDirectoryItem: CatalogDirectoryItem): Job =
        GlobalScope.launch(Dispatchers.IO) {
            val numberItemsAdded = customCollectionRepository.addItemsToCollection(catalogDirectoryItem.uniqueId, languageId, itemIds)
            // postValue is used because this runs on an IO thread, not the main thread.
            itemsAddedToCustomCollectionEvent.postValue(catalogDirectoryItem.title to numberItemsAdded)
        }

    private fun loadCustomCollections(): LiveData<List<CatalogDirectoryItem>> = customCollectionRepository.getAllCustomCollectionsLiveData()

    sealed class Event
}
