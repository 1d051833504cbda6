/*
 * Merges an item list and a set of selected IDs into one LiveData of SelectableItems, rebuilding
 * the whole list whenever either source emits.
 */
package org.valnoria.ldssa.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class SelectableItemsLiveDataProvider<T, U>(
    itemsLiveData: LiveData<List<T>>,
    selectedIdsLiveData: LiveData<Set<U>>,
    val getId: (T) -> U
) {

    private var selectedIds: Set<U> = setOf()
    private var items: List<T> = listOf()
    private val mediatorLiveData = MediatorLiveData<SelectableItems<T>>()

    init {
        mediatorLiveData.addSource(itemsLiveData) {
            // A null emission keeps the previous list but still triggers a rebuild.
            if (it != null) this.items = it
            mapItems()
        }
        mediatorLiveData.addSource(selectedIdsLiveData) {
            if (it != null) selectedIds = it
            mapItems()
        }
    }

    fun getLiveData(): LiveData<SelectableItems<T>> = mediatorLiveData

    private fun mapItems() {
        var selectedCount = 0
        mediatorLiveData.value = SelectableItems(
            items.map {
                // Items with ids 1, 2 and 3 against the set {2} yield one selected item and a
                // count of 1.
                val selected = getId(it) in selectedIds
                if (selected) selectedCount += 1
                SelectableItem(it, selected)
            },
            selectedCount
        )
    }
}
