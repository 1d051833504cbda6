/*
 * Backs a screen that adds a pending set of items to a custom collection the user picks. The
 * collection list streams from the repository as LiveData. The screen must set languageId and
 * itemIds before a row is clicked, because the coroutine reads them only when it runs. A click
 * adds the items on the IO dispatcher and posts the collection name and the added count as a
 * one-shot event.
 */
package org.valnoria.ldssa.ux.customcollection.selectcollection

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import kotlin.collections.emptyList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.db.userdata.customcollection.CustomCollection
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.mobile.livedata.EmptySingleLiveEvent
import org.valnoria.mobile.livedata.SingleLiveEvent

class SelectCustomCollectionsViewModel(
    private val customCollectionRepository: CustomCollectionRepository,
    private val languageRepository: LanguageRepository,
) : BaseViewModel<SelectCustomCollectionsViewModel.Event>() {

    val newClickEvent = EmptySingleLiveEvent()
    val itemsAddedToCustomCollectionEvent = SingleLiveEvent<Pair<String, Int>>() // title, num items added
    val customCollectionList: LiveData<List<CustomCollection>> = loadCustomCollections()

    var languageId: Long = 0
    var itemIds = emptyList<String>()

    fun onNewClicked() {
        newClickEvent.postCall()
    }

    /**
     * This runs in GlobalScope, so the work is not cancelled when this view model is cleared. The
     * returned Job lets a caller wait for it to finish.
     */
    fun onItemClicked(customCollection: CustomCollection): Job =
        GlobalScope.launch(Dispatchers.IO) {
            // The items are added in the screen's language; a language id that names no language adds none.
            val locale = languageRepository.getLocaleById(languageId) ?: return@launch
            val numberItemsAdded = customCollectionRepository.addItemsToCollection(customCollection.id, locale, itemIds.map { ItemId(it) })
            // postValue is used because this code runs off the main thread.
            itemsAddedToCustomCollectionEvent.postValue(customCollection.name to numberItemsAdded)
        }

    private fun loadCustomCollections(): LiveData<List<CustomCollection>> = customCollectionRepository.getAllCustomCollectionsFlow().asLiveData()

    sealed class Event
}
