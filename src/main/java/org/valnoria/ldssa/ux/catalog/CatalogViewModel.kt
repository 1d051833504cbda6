/*
 * Backs a catalog collection screen. It works out the locale and collection from saved-state
 * arguments, or from blocking repository lookups when they are absent. It then builds one
 * CatalogUiState whose menu items, refresh action and tab-index setter close over those two
 * values. The init block fills the nav bar info and view type in the background after
 * construction. Root collections also get the custom-collections menu item and a check for initial
 * downloads.
 */
package org.valnoria.ldssa.ux.catalog

import org.valnoria.ldssa.ext.getCollectionId
import org.valnoria.ldssa.ext.getLocale
import android.app.Application
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material.icons.filled.FileDownloadOff
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Share
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import org.valnoria.mobile.ext.stateInDefault
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.repository.NavigationRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsOverflowMenuItemType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.ldssa.ux.helptips.HelpTipsRoute
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsRoute
import org.valnoria.ldssa.ux.language.LanguageSelectionRoute
import org.valnoria.ldssa.ux.search.SearchRoute
import org.valnoria.ldssa.ux.settings.SettingsRoute
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.navigation.asNavRoute
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

class CatalogViewModel(
    private val application: Application,
    commonMenu: CommonMenu,
    private val catalogRepository: CatalogRepository,
    private val navigationRepository: NavigationRepository,
    private val screensRepository: ScreensRepository,
    private val settingsRepository: SettingsRepository,
    private val catalogAssetsUtil: CatalogAssetsUtil,
    private val workScheduler: WorkScheduler,
    private val analyticsUtil: AnalyticsUtil,
    private val shareUtil: ShareUtil,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * A missing argument counts as root, so a screen opened with no arguments gets no back button
     * but does get the root-only menu item and the initial-download check.
     */
    private val isRootCollection: Boolean = savedStateHandle.get<Boolean>("rootCollection") ?: true
    /**
     * Must stay declared before collectionId, whose fallback reads it; Kotlin runs property
     * initializers in textual order. The fallback blocks the constructing thread until the
     * repository answers, and `!!` throws if it returns null.
     */
    private val locale: LocaleIso3 = savedStateHandle.getLocale("locale")
        ?: runBlocking { screensRepository.getLastVisibleScreenLocaleOrFallback()!! }

    /**
     * Falls back to the locale's root collection, and construction fails with
     * IllegalStateException when the repository has none.
     */
    private val collectionId: CollectionId = savedStateHandle.getCollectionId("collectionId")
        ?: runBlocking {
            catalogRepository.getRootCollectionId(locale)
                ?: error("CatalogViewModel: Cannot find root collection for $locale")
        }

    /**
     * Stays null until the first init coroutine stores the title and trail.
     */
    private val navBarInfoFlow = MutableStateFlow<NavBarInfo?>(null)
    /**
     * Flipped to true by refresh and kept in sync with the scheduled work's state.
     */
    private val refreshingFlow = MutableStateFlow(false)
    /**
     * Starts as DEFAULT until the init coroutine has looked up the collection URI, so the
     * conference layout can appear a moment after the screen does.
     */
    private val catalogViewTypeFlow = MutableStateFlow(CatalogDirectoryViewType.DEFAULT)

    /**
     * Built once during construction, before the init block runs, so every lambda here captures
     * the already-resolved locale and collectionId.
     */
    val uiState: CatalogUiState = run {
        // Emits 0 until the stored preference value arrives.
        val bottomNavBarIndexFlow = settingsRepository.devicePreferenceDataSource.lastConferenceTabIndexPref.flow
            .stateInDefault(viewModelScope, 0)

        CatalogUiState(
            collectionTitleFlow = MutableStateFlow(null),
            navBarInfoFlow = navBarInfoFlow,
            appBarMenuItems = buildList<AppBarMenuItem> {
                // In simple reader mode the menu holds only the shared language and settings
                // entries; otherwise it gets icon items, the catalog-specific overflow items and
                // the shared overflow items.
                if (GLConfig.simpleReaderMode) {
                    addAll(commonMenu.getSimpleReaderModeAppBarMenuOverflowItems(
                        onLanguage = {
                            viewModelScope.launch {
                                // The URI lookup suspends, so navigation happens in a coroutine; a
                                // blank URI sends the language screen "/library" instead.
                                navigate(LanguageSelectionRoute.createRoute(locale, catalogRepository.getUriByCollectionId(locale, collectionId).ifBlank { "/library" }))
                            }
                        },
                        onSettings = { navigate(SettingsRoute.createRoute()) },
                    ))
                } else {
                    addAll(commonMenu.getAppBarMenuIconItems(
                        onSearch = {
                            viewModelScope.launch {
                                // Passes the current collection's id and URI so the search screen
                                // can scope results to this library context.
                                navigate(SearchRoute.createRoute(locale = locale, contextLibraryCollectionId = collectionId, contextLibraryCollectionUri = catalogRepository.getUriByCollectionId(locale, collectionId)).asNavRoute())
                            }
                        },
                        onNavigate = { navigate(it) },
                        locale = locale,
                    ))
                    // Custom collections are offered only from the root catalog screen.
                    if (isRootCollection) {
                        add(AppBarMenuItem.OverflowMenuItem(
                            titleResId = R.string.custom_collections,
                            icon = Icons.Default.GridView,
                            onSelected = {
                                navigate(CustomCollectionsRoute.createRoute())
                                analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.CUSTOM_COLLECTIONS)
                            },
                        ))
                    }
                    add(AppBarMenuItem.OverflowMenuItem(
                        titleResId = R.string.share,
                        icon = Icons.Default.Share,
                        onSelected = {
                            viewModelScope.launch {
                                // Only the locale is passed, not the collection.
                                shareUtil.startShareUrlActivity(locale)
                            }
                        },
                    ))
                    add(AppBarMenuItem.OverflowMenuItem(
                        titleResId = R.string.download_all,
                        icon = Icons.Default.FileDownload,
                        onSelected = {
                            appScope.launch(ioDispatcher) {
                                catalogAssetsUtil.bulkDownloadItems(findAllItemIdsInCollection(locale, collectionId))
                            }
                            analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.DOWNLOAD_ALL)
                        },
                    ))
                    add(AppBarMenuItem.OverflowMenuItem(
                        titleResId = R.string.remove_all,
                        icon = Icons.Default.FileDownloadOff,
                        onSelected = {
                            appScope.launch(ioDispatcher) {
                                // Same lifetime as download-all: the deletion continues even if
                                // this ViewModel is cleared.
                                catalogAssetsUtil.bulkDeleteItems(findAllItemIdsInCollection(locale, collectionId))
                            }
                            analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.REMOVE_ALL)
                        },
                    ))
                    addAll(commonMenu.getAppBarMenuOverflowItems(
                        onNavigate = { navigate(it) },
                        onLanguage = {
                            viewModelScope.launch {
                                navigate(LanguageSelectionRoute.createRoute(locale, catalogRepository.getUriByCollectionId(locale, collectionId).ifBlank { "/library" }))
                            }
                        },
                        onSync = {
                            workScheduler.scheduleAll(locale)
                        }
                    ))
                }
            },
            canGoBack = !isRootCollection,
            isRootCollection = isRootCollection,
            catalogViewTypeFlow = catalogViewTypeFlow,
            refreshingFlow = refreshingFlow,
            lastConferenceTabIndexFlow = bottomNavBarIndexFlow,
            refresh = {
                viewModelScope.launch {
                    // Set before scheduling so the indicator shows at once rather than waiting for
                    // the first work-info emission.
                    refreshingFlow.value = true
                    // Stays true while any work info is unfinished. For example, [RUNNING,
                    // SUCCEEDED] gives true and [SUCCEEDED, SUCCEEDED] gives false, while an empty
                    // list gives false because any() finds nothing. The collector lives until
                    // viewModelScope is cancelled, and each refresh starts another one.
                    workScheduler.scheduleAll(locale).workInfosLiveData.asFlow().collect { workInfos ->
                        refreshingFlow.value = workInfos.any { !it.state.isFinished }
                    }
                }
            },
            setLastConferenceTabIndex = { index ->
                appScope.launch(ioDispatcher) { settingsRepository.devicePreferenceDataSource.lastConferenceTabIndexPref.setValue(index) }
            },
            onHelpClick = { navigate(catalogScreenHelp()) },
        )
    }

    /**
     * Whether hidden items are included follows the first current value of the
     * show-archived-content preference, read once per call.
     */
    private suspend fun findAllItemIdsInCollection(locale: LocaleIso3, collectionId: CollectionId): List<LocaleAndItemId> =
        catalogRepository.getAllItemIdsByCollectionId(
            locale = locale,
            collectionId = collectionId,
            includeHidden = settingsRepository.devicePreferenceDataSource.showArchivedContentPref.flow.first(),
        )

    /**
     * Runs after uiState is built, because the init block comes later in the class body; both
     * lookups run in parallel on ioDispatcher.
     */
    init {
        viewModelScope.launch(ioDispatcher) {
            // Writes the collection title and its navigation trail in a single assignment, so
            // observers see both together.
            navBarInfoFlow.value = NavBarInfo(catalogRepository.getCollectionTitleById(locale, collectionId), null, navigationRepository.getTrailForCatalogDirectoryInternal(locale, collectionId, true))
        }
        viewModelScope.launch(ioDispatcher) {
            // Only an exact URI match of "/general-conference" selects CONFERENCE; any other URI,
            // including a blank one, gives DEFAULT.
            catalogViewTypeFlow.value = if (catalogRepository.getUriByCollectionId(locale, collectionId) == "/general-conference"
            ) {
                CatalogDirectoryViewType.CONFERENCE
            } else {
                CatalogDirectoryViewType.DEFAULT
            }
        }
        if (isRootCollection) {
            // Uses appScope so the initial-download check can finish even if the user leaves the
            // root screen.
            appScope.launch(ioDispatcher) { catalogAssetsUtil.checkAndDownloadInstallNewInitialDownloads(locale) }
        }
    }

    /**
     * Whether the older catalog activity shows its banner (expands its app bar); its directory tab hides it once it
     * scrolls to a saved place.
     */
    val showBannerLiveData = MutableLiveData<Boolean>()

    /**
     * Uses LiveData.setValue, so it must be called on the main thread.
     */
    fun showBanner(show: Boolean) {
        showBannerLiveData.value = show
    }

    /**
     * The help tips, opened from the catalog's help menu item.
     */
    private fun catalogScreenHelp() = HelpTipsRoute.createRoute()

    /**
     * The layout variant that the init block chooses from the collection URI and publishes through
     * catalogViewTypeFlow.
     */
    enum class CatalogDirectoryViewType {
        DEFAULT,
        CONFERENCE,
    }
}
