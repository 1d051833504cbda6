/*
 * Backs a screen that lists one navigation collection's directory entries for an item, using the
 * locale, item and collection ids taken from saved navigation state. The constructor builds a
 * single UI state from flows: list mode from settings, and a quick-scroll flag and grouped results
 * that are recomputed whenever the install state changes. Results are also recomputed 300 ms after
 * the filter text stops changing. Clicking a collection entry opens a deeper directory, and
 * clicking an item entry opens the reader at its subitem. Refresh schedules work for the locale
 * and keeps a refreshing flag raised until all of that work has finished.
 */
package org.valnoria.ldssa.ux.content.directory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.ext.requireItemId
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireNavCollectionId
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.domain.type.content.ContentDirectoryItemType
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.ldssa.ux.content.ContentDirectoryRoute
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

class ContentDirectoryItemsViewModel(
    private val contentRepository: ContentRepository,
    downloadRepository: DownloadRepository,
    settingsRepository: SettingsRepository,
    private val uriUtil: UriUtil,
    private val workScheduler: WorkScheduler,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    private val locale: LocaleIso3 = savedStateHandle.requireLocale()
    private val itemId: ItemId = savedStateHandle.requireItemId()
    private val navCollectionId: NavCollectionId = savedStateHandle.requireNavCollectionId()

    /**
     * Falls back to DEFAULT when the saved state has no value, or a null value, under this key.
     */
    private val browserModeType: BrowserModeType = savedStateHandle.get<BrowserModeType>("browserModeType")
        ?: BrowserModeType.DEFAULT

    /**
     * Written by the UI callback and read directly by loadContentDirectoryItems, so each query
     * uses the current text rather than the debounced value that combine receives.
     */
    private val filterTextFlow = MutableStateFlow("")
    /**
     * Set to true only while a launched refresh waits for its scheduled work.
     */
    private val refreshingFlow = MutableStateFlow(false)

    val uiState: ContentDirectoryItemsUiState

    init {
        val listModeFlow = settingsRepository.listModeFlow

        val installedFlow = downloadRepository.getItemInstalledFlow(itemId)
        // The installed value itself is ignored; mapLatest cancels a lookup that is still running
        // when a new install value arrives.
        val hasQuickScrollFlow = installedFlow.mapLatest {
            contentRepository.getNavCollectionHasQuickScroll(itemId, navCollectionId)
        }
        // results are only loaded once the item is installed
        val contentDirectoryResultDataFlow = combine(installedFlow, filterTextFlow.debounce(300)) { installed, _ ->
            if (installed.isNotEmpty()) loadContentDirectoryItems() else null
        }

        // Arguments are positional, so their order must match the constructor. The first list mode
        // is read by blocking this thread until settings emits, so that state never starts empty,
        // while quick scroll and results start as false and null.
        uiState = ContentDirectoryItemsUiState(
            browserModeType,
            filterTextFlow,
            listModeFlow.stateInDefault(viewModelScope, runBlocking { listModeFlow.first() }),
            refreshingFlow,
            hasQuickScrollFlow.stateInDefault(viewModelScope, false),
            contentDirectoryResultDataFlow.stateInDefault<ContentDirectoryResultData?>(viewModelScope, null),
            { refresh() },
            { text: String -> filterTextFlow.value = text },
            { contentDirectoryItem: ContentDirectoryItem ->
                when (contentDirectoryItem.type) {
                    // The entry's id becomes the collection id of a new directory route for the
                    // same item and locale.
                    ContentDirectoryItemType.COLLECTION -> navigate(
                        NavRoute(ContentDirectoryRoute.createRoute(
                            locale = locale,
                            itemId = itemId,
                            navCollectionId = NavCollectionId(contentDirectoryItem.id),
                        ))
                    )
                    // An item opens its subitem in the reader; an unknown type is ignored on click.
                    ContentDirectoryItemType.ITEM -> contentDirectoryItem.subitemId?.let { subitemId ->
                        navigate(ContentRoute.createRoute(locale = locale, itemId = itemId, initialSubitemId = subitemId))
                    }
                    else -> Unit
                }
            },
        )
    }

    /**
     * Fetches the entries matching the filter, drops top-level entries in subitem selection mode,
     * fills in missing section titles, and groups the entries by section.
     */
    private suspend fun loadContentDirectoryItems(): ContentDirectoryResultData {
        val contentDirectoryItems = contentRepository
            .getContentDirectoryItems(itemId, navCollectionId, filterTextFlow.value)
            .run {
                // Keeps only entries nested below level 0; for example, levels 0, 1 and 2 leave
                // just the entries at 1 and 2.
                if (browserModeType == BrowserModeType.CONTENT_SUBITEM_SELECTION) {
                    filter { it.sectionIndentLevel > 0 }
                } else {
                    this
                }
            }
        // items without a section title take the title of the previous item
        val itemsWithSectionTitles = contentDirectoryItems
            .runningReduce { previousItem, contentDirectoryItem ->
                if (contentDirectoryItem.sectionTitle == null) {
                    // Copies from the already filled previous item, so a title carries through a run
                    // of untitled items; the first item keeps a null title.
                    contentDirectoryItem.copy(
                        sectionTitle = previousItem.sectionTitle
                    )
                } else {
                    // On an empty list, runningReduce returns an empty list, so no matches give an
                    // empty map.
                    contentDirectoryItem
                }
            }
        // A single entry in a collation section is enough to set the flag for the whole result.
        val someSectionsAreCollation = itemsWithSectionTitles.any { it.sectionIsCollation }
        // groupBy keys are section ids as strings; sections keep the order of their first entry,
        // and entries keep the repository's order within each section.
        return ContentDirectoryResultData(
            contentDirectoryListMap = itemsWithSectionTitles.groupBy { it.sectionId.value.toString() },
            containsCollation = someSectionsAreCollation,
            collationViewSupported = collationViewSupported()
        )
    }

    /**
     * True only when the collection's URI begins with "/scriptures/"; any other prefix disables
     * the collation view.
     */
    suspend fun collationViewSupported(): Boolean {
        return contentRepository.getNavCollectionUri(itemId, navCollectionId)
            .startsWith("/scriptures/")
    }

    /**
     * Each call launches its own coroutine. Because all returns true on an empty list, an emission
     * with no work infos ends the wait at once and clears the flag.
     */
    private fun refresh() {
        viewModelScope.launch {
            refreshingFlow.value = true
            workScheduler.scheduleAll(locale)
                .workInfosLiveData
                .asFlow()
                .first { workInfos -> workInfos.all { it.state.isFinished } }
            refreshingFlow.value = false
        }
    }
}
