/*
 * Keeps a set of selected ids beside an incoming item list and publishes the two merged as
 * SelectableItems. Lists arrive through itemsFlow, are stored in items and may prune the
 * selection. Every selection change re-emits the id set into a one-slot replay flow, and combine
 * rebuilds the mapped list whenever either side emits. One lock guards the set for all mutators,
 * for the mapping and for the copy returned by getSelectedIds.
 */
package org.valnoria.mobile.ui.selection

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach

class SelectableItemsProvider<T, out U>(itemsFlow: Flow<List<T>>, private val cleanSelectionsOnItemsChange: Boolean = true, val getId: (T) -> U) {

    companion object {
        /**
         * Held in the companion, so every provider instance shares this one lock.
         */
        private val LOCK = Any()
    }

    private val selectedIds: MutableSet<@UnsafeVariance U> = mutableSetOf()
    private val selectedIdsChannel: MutableSharedFlow<Set<@UnsafeVariance U>> =
        MutableSharedFlow<Set<@UnsafeVariance U>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST).apply { tryEmit(selectedIds) }
    private var items: List<T> = emptyList()

    private val selectableItemsFlow: Flow<SelectableItems<T>> =
        itemsFlow.onEach { items ->
            this.items = items
            if (cleanSelectionsOnItemsChange) {
                cleanSelections(items)
            }
        }.combine(selectedIdsChannel) { _, _ ->
            mapItems()
        }

    private fun cleanSelections(items: List<T>) : Boolean {
        synchronized(LOCK) {
            val itemIds = items.map { getId(it) }
            // Drops ids that are no longer present: selected {2,3} with item ids [1,2] leaves {2}.
            selectedIds.retainAll(itemIds)
            return selectedIdsChannel.tryEmit(selectedIds)
        }
    }

    private fun mapItems(): SelectableItems<T> {
        synchronized(LOCK) {
            var selectedCount = 0
            // Items [a,b,c] with a and c selected give the flags true, false, true and a
            // selectedCount of 2.
            val mappedItems = items.map { item ->
                val isSelected = selectedIds.contains(getId(item))
                if (isSelected) {
                    selectedCount++
                }
                SelectableItem(item, isSelected)
            }
            return SelectableItems(mappedItems, selectedCount)
        }
    }

    fun asFlow(): Flow<SelectableItems<T>> {
        return selectableItemsFlow
    }

    fun toggleSelection(item: T) {
        toggleSelectionById(getId(item))
    }

    fun toggleSelectionById(id: @UnsafeVariance U): Boolean {
        synchronized(LOCK) {
            // add returns false when the id is already in the set, which turns the call into a
            // removal.
            if (!selectedIds.add(id)) {
                selectedIds.remove(id)
            }
            return selectedIdsChannel.tryEmit(selectedIds)
        }
    }

    fun setSelection(item: T, isSelected: Boolean) {
        setSelectionById(getId(item), isSelected)
    }

    fun setSelectionById(id: @UnsafeVariance U, isSelected: Boolean): Boolean {
        synchronized(LOCK) {
            if (isSelected) {
                selectedIds.add(id)
            } else {
                selectedIds.remove(id)
            }
            return selectedIdsChannel.tryEmit(selectedIds)
        }
    }

    fun setSelectedIds(selections: Collection<@UnsafeVariance U>): Boolean {
        synchronized(LOCK) {
            selectedIds.clear()
            selectedIds.addAll(selections)
            return selectedIdsChannel.tryEmit(selectedIds)
        }
    }

    fun clearSelections(): Boolean {
        synchronized(LOCK) {
            selectedIds.clear()
            return selectedIdsChannel.tryEmit(selectedIds)
        }
    }

    fun getSelectedIds(): Set<U> = synchronized(LOCK) { selectedIds.toSet() }
}
