/*
 * Backs a screen that lists the subitems filed under one topic within a catalog item. Navigation
 * arguments are read once from the SavedStateHandle. They feed catalog and settings queries that
 * become StateFlows in viewModelScope, and the image lookups are re-run whenever the subitem list
 * changes. Everything is bundled into a single ContentTopicSubdirectoryUiState whose callbacks
 * navigate through the delegated ViewModelNav or start audio playback. Nav bar info is filled in
 * asynchronously by init after construction.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory

import org.valnoria.ldssa.util.stateInDefault
import org.valnoria.mobile.navigation.createSaveStateErrorMessage
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireItemId
import org.valnoria.ldssa.ext.getNavCollectionId
import org.valnoria.ldssa.ext.getDecodedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.model.repository.MediaRepository
import org.valnoria.ldssa.model.repository.NavigationRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.db.content.navcollection.NavCollectionDao
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.TopicNameId
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.domain.catalog.CatalogTopicSubdirectoryItem
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.ux.language.LanguageSelectionRoute
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.ux.search.BottomSheetUiData
import org.valnoria.ldssa.ux.search.SearchRoute
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.navigation.ViewModelNavImpl

/**
 * navigate() comes from the ViewModelNavImpl delegate, so every menu and click callback here
 * routes through that one instance.
 */
@HiltViewModel
class ContentTopicSubdirectoryViewModel @Inject constructor(
    commonMenu: CommonMenu,
    private val analyticsUtil: AnalyticsUtil,
    private val contentRepository: ContentRepository,
    private val catalogRepository: CatalogRepository,
    private val mediaRepository: MediaRepository,
    private val mediaManager: MediaManager,
    private val navigationRepository: NavigationRepository,
    internal val screensRepository: ScreensRepository,
    private val workScheduler: WorkScheduler,
    private val settingsRepository: SettingsRepository,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val appScope: CoroutineScope,
    savedStateHandle: SavedStateHandle
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    internal val locale: LocaleIso3 = savedStateHandle.requireLocale("locale")
    internal val itemId: ItemId = savedStateHandle.requireItemId()
    /**
     * A missing "topicNameId" argument makes requireNotNull throw IllegalArgumentException with
     * the saved-state error message, so the ViewModel cannot be created without it.
     */
    private val topicNameId: TopicNameId = requireNotNull(savedStateHandle.get<String>("topicNameId")?.let { TopicNameId(it) }) {
        createSaveStateErrorMessage("topicNameId")
    }
    /**
     * An absent topic name becomes an empty string rather than null, because getNavBarInfo
     * receives it as a non-null value.
     */
    private val topicName: String = savedStateHandle.getDecodedString("topicName") ?: ""
    internal val navCollectionId: NavCollectionId? = savedStateHandle.getNavCollectionId("navCollectionId")
    /**
     * The mode decides whether the app bar gets menu items and whether nav bar info is loaded; it
     * falls back to DEFAULT when not supplied.
     */
    private val browserModeType = savedStateHandle.get<BrowserModeType>("browserModeType") ?: BrowserModeType.DEFAULT
    private val screenTitle: String? = savedStateHandle.get<String>("screenTitle")
    private val screenSubtitle: String? = savedStateHandle.get<String?>("screenSubtitle")

    /**
     * Stays null until the init block finishes its lookup, and remains null for any non-DEFAULT
     * mode.
     */
    internal val navBarInfoFlow = MutableStateFlow<NavBarInfo?>(null)

    /**
     * If the locale has no catalog database, the chain yields null and emptyFlow() is used, so the
     * subdirectory list keeps its initial empty value.
     */
    private val itemTopicFlow = catalogRepository.catalogDatabase(locale)
        ?.publicationTopicDao()
        ?.flowByPublicationForTopicNameId(topicNameId, itemId)
        ?: emptyFlow()

    private val subdirectoryItemListFlow = itemTopicFlow
        .stateInDefault<List<CatalogTopicSubdirectoryItem>?>(scope = viewModelScope, initialValue = emptyList())

    /**
     * Null until the settings flow first emits, which lets the UI tell an unknown mode apart from
     * a real true or false.
     */
    private val listModeFlow = settingsRepository.listModeFlow
        .stateInDefault<Boolean?>(scope = viewModelScope, initialValue = null)

    /**
     * Resolved once, synchronously, during construction; a null DAO or a null content type both
     * compare unequal to MUSIC and give false.
     */
    private val isMusicContent = runBlocking {
        catalogRepository.itemDao(locale)?.findItemContentType(itemId)
    } == ContentType.MUSIC

    /**
     * The list value itself is ignored, since it only acts as a trigger. Each emission re-queries
     * the asset id, and mapLatest cancels a lookup still running when a newer list arrives.
     */
    private val itemImageAssetIdFlow = subdirectoryItemListFlow
        .mapLatest { contentRepository.getItemImageAssetId(itemId) }
        .stateInDefault(scope = viewModelScope, initialValue = null)

    private val itemImageRenditionsFlow = subdirectoryItemListFlow
        .mapLatest { contentRepository.getItemImageRenditions(itemId) }
        .stateInDefault(scope = viewModelScope, initialValue = null)

    private val bottomSheetUiDataFlow = MutableStateFlow<BottomSheetUiData?>(null)

    /**
     * Read lazily by the search and language lambdas, so they see its value at click time rather
     * than at construction.
     */
    private var navCollectionUri = ""

    /**
     * In CONTENT_SUBITEM_SELECTION mode the app bar shows no menu items at all. Every other mode
     * gets the common icon items followed by the overflow items.
     */
    val appBarMenuItems: List<AppBarMenuItem> =
        if (browserModeType != BrowserModeType.CONTENT_SUBITEM_SELECTION)
            buildList {
                addAll(
                    commonMenu.getAppBarMenuIconItems(
                        locale = locale,
                        onNavigate = { navigate(it) },
                        onSearch = {
                            navigate(
                                NavRoute(SearchRoute.createRoute(
                                    locale = locale,
                                    contextItemId = itemId,
                                    // search falls back to the root collection when none was given
                                    contextNavCollectionId = navCollectionId ?: NavCollectionDao.ROOT_NAV_COLLECTION_ID,
                                    contextNavCollectionUri = navCollectionUri
                                ))
                            )
                        },
                    )
                )
                // Sync schedules all background work for this screen's locale only.
                addAll(
                    commonMenu.getAppBarMenuOverflowItems(
                        onNavigate = { navigate(it) },
                        onLanguage = { navigate(LanguageSelectionRoute.createRoute(currentLocale = locale, sourceUri = navCollectionUri)) },
                        onSync = { workScheduler.scheduleAll(locale) },
                    )
                )
            }
        else
            emptyList()

    /**
     * Item clicks reopen the parent item at the chosen subitem rather than the subitem on its own.
     * Play and shuffle run in viewModelScope, so playback setup is cancelled if the ViewModel is
     * cleared.
     */
    val uiState = ContentTopicSubdirectoryUiState(
        navBarInfoFlow = navBarInfoFlow,
        appBarMenuItems = appBarMenuItems,
        listModeFlow = listModeFlow,
        isMusicContentType = isMusicContent,
        subdirectoryItemListFlow = subdirectoryItemListFlow,
        imageAssetIdFlow = itemImageAssetIdFlow,
        imageRenditionsFlow = itemImageRenditionsFlow,
        bottomSheetUiDataFlow = bottomSheetUiDataFlow,
        onItemClick = { subitemId -> navigate(ContentRoute.createRoute(locale = locale, itemId = itemId, initialSubitemId = subitemId)) },
        onPlayClick = { viewModelScope.launch { playAll(shuffled = false) } },
        onShuffleClick = { viewModelScope.launch { playAll(shuffled = true) } },
        resetBottomSheetUiData = { bottomSheetUiDataFlow.value = null },
    )

    init {
        // The lookup runs on ioDispatcher so the repository call stays off the main thread. The
        // result is written straight into the StateFlow, which is thread-safe.
        viewModelScope.launch(ioDispatcher) {
            navBarInfoFlow.value = when (browserModeType) {
                BrowserModeType.DEFAULT -> navigationRepository.getNavBarInfo(locale, itemId, navCollectionId, topicName, screenTitle, screenSubtitle)
                else -> null
            }
        }
    }

    /**
     * Plays the topic's songs, in list order or shuffled.
     */
    private suspend fun playAll(shuffled: Boolean) {
        // Uses whatever list is current at click time. A null or still-empty list becomes an empty
        // list, which is passed to the playlist builder unchanged.
        val mediaItems = mediaRepository.getAudioPlaylistFromTopicList(subdirectoryItemListFlow.value.orEmpty(), itemId, locale)
        // shuffled is passed through, so the play button keeps list order and the shuffle button
        // randomizes it; playWhenReady starts audio immediately.
        mediaManager.playItems(mediaItems, shuffled = shuffled, playWhenReady = true)
    }
}
