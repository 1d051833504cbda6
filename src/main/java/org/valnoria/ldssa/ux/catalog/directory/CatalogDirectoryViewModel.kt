/*
 * Backs the catalog directory screen for one collection in one locale, both taken from the saved
 * navigation arguments or, when absent, the device locale and that locale's root collection. The
 * rows come from a flow that follows the archived-content preference, reloads the collection's
 * rows and marks each row installed from the download repository. A single CatalogDirectoryUiState
 * carries these flows together with the click callbacks. The callbacks navigate through the
 * ViewModelNav delegate, open dialogs by setting dialogUiStateFlow, or run downloads, deletes and
 * custom collection edits on appScope. The older View directory reads the same rows through
 * LiveData and calls the same callbacks through its Activity-taking methods.
 */
package org.valnoria.ldssa.ux.catalog.directory

import android.app.Activity
import android.app.Application
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.repository.BannerRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.db.content.navcollection.NavCollectionDao
import org.valnoria.ldssa.shared.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.BannerUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.PdfUtil
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.ldssa.ux.catalog.CatalogDirectoryRoute
import org.valnoria.ldssa.ux.content.ContentDirectoryRoute
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryRoute
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsRoute
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldssa.ux.settings.notifications.newcontent.NewContentRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.ext.getCollectionId
import org.valnoria.ldssa.ext.getLocale

/**
 * ioDispatcher runs the bulk download and delete work. appScope outlives this view model, so that
 * work and the custom collection edits keep running after the screen closes.
 */
class CatalogDirectoryViewModel @Inject constructor(
    val application: Application,
    val catalogAssetsUtil: CatalogAssetsUtil,
    val bannerRepository: BannerRepository,
    val catalogRepository: CatalogRepository,
    val customCollectionRepository: CustomCollectionRepository,
    val settingsRepository: SettingsRepository,
    val languageRepository: LanguageRepository,
    devSettingsRepository: DevSettingsRepository,
    val bannerUtil: BannerUtil,
    val shareUtil: ShareUtil,
    val uriUtil: UriUtil,
    pdfUtil: PdfUtil,
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {
    /**
     * runBlocking holds the constructing thread until the device locale is read, but only when the
     * "locale" argument is missing.
     */
    val locale = savedStateHandle.getLocale("locale") ?: runBlocking { languageRepository.getDeviceLocale() }
    /**
     * This must come after locale, because property initializers run in order and it reads locale.
     * With no argument and no root collection, the constructor throws, so the view model is never
     * created.
     */
    val collectionId = savedStateHandle.getCollectionId("collectionId") ?: runBlocking {
        catalogRepository.getRootCollectionId(locale) ?: throw IllegalStateException("Cannot find root collection for $locale")
    }

    /**
     * Null until the settings flow first emits, which lets the UI tell "not loaded yet" apart from
     * a real list mode.
     */
    private val listModeFlow = settingsRepository.listModeFlow.stateInDefault(viewModelScope, null)
    val bannersFlow = MutableStateFlow<List<Banner>>(emptyList())
    /**
     * The instant is computed only when either dev setting emits, so Clock.System.now() here is
     * the time of that emission and is not re-read later. The state flow starts from the
     * construction time.
     */
    private val bannerNowDateFlow = combine(
        devSettingsRepository.bannerEnableCustomDateFlow,
        devSettingsRepository.bannerCustomInstantFlow
    ) { bannerEnableCustomDate, bannerCustomInstant ->
        if (GLConfig.devMode && bannerEnableCustomDate) {
            // The custom date is used only in dev mode with the toggle on. A null custom instant
            // falls back to the real clock.
            bannerCustomInstant ?: Clock.System.now()
        } else {
            Clock.System.now()
        }
    }.stateInDefault(viewModelScope, Clock.System.now())

    /**
     * The collection's rows, hidden ones included while archived content is shown. Each content item
     * is marked installed while it is downloaded; installed is outside the rows' equals, so each list
     * is a new state list, which the state flow always emits. Null until the first rows are read.
     */
    private val catalogDirectoryListFlow = settingsRepository.devicePreferenceDataSource.showArchivedContentPref.flow
        .flatMapLatest { showArchivedContent -> catalogRepository.getCatalogDirectoryItemsFlow(locale, collectionId, showArchivedContent) }
        .combine(catalogAssetsUtil.downloadRepository.allInstalledItemIdsFlow) { items, installedItemIds ->
            items.map { item -> item.copy().apply { installed = item.itemId in installedItemIds } }.toMutableStateList()
        }
        .stateInDefault(viewModelScope, null)

    /**
     * Starts at the top. The screen writes its scroll position back through
     * onScrollPositionChanged, so the saved value lives as long as this view model.
     */
    val scrollPositionFlow = MutableStateFlow(ScrollPosition(0, 0))
    /**
     * A null value means no dialog is shown. The rename and delete handlers replace it with the
     * dialog to display.
     */
    val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    /**
     * Built once, during construction. Every callback therefore captures this screen's locale and
     * collectionId, and the older View methods below reuse the same callbacks.
     */
    val uiState = CatalogDirectoryUiState(
        dialogUiStateFlow = dialogUiStateFlow,
        listModeFlow = listModeFlow,
        locale = locale,
        scrollPositionFlow = scrollPositionFlow,
        bannersFlow = bannersFlow,
        bannerCountdownNowDateFlow = bannerNowDateFlow,
        catalogDirectoryListFlow = catalogDirectoryListFlow,
        onScrollPositionChanged = { position -> scrollPositionFlow.value = position },
        onBannerClick = { bannerClickInfo: BannerUtil.BannerClickInfo ->
            viewModelScope.launch {
                // navigate is passed in so that banner targets go through this view model's
                // navigation, like every other route here.
                bannerUtil.onBannerClick(locale, bannerClickInfo) { navigate(it) }
            }
        },
        onCatalogItemClick = { catalogDirectoryItem ->
            when (catalogDirectoryItem.type) {
                // A child collection opens another directory in this screen's locale. A COLLECTION
                // row with a null id throws IllegalStateException from checkNotNull.
                CatalogDirectoryItemType.COLLECTION -> {
                    val id = checkNotNull(catalogDirectoryItem.id)
                    navigate(NavRoute(CatalogDirectoryRoute.createRoute(locale, CollectionId(id))))
                }

                CatalogDirectoryItemType.COLLECTION_CONTENT_ITEM -> {
                    // A row that carries its own locale opens in that locale. Otherwise the
                    // content opens in this screen's locale.
                    val itemLocale = catalogDirectoryItem.locale ?: locale
                    // A content item without an itemId does nothing. The item opens at its root
                    // navigation collection.
                    catalogDirectoryItem.itemId?.let {
                        navigate(NavRoute(ContentDirectoryRoute.createRoute(itemLocale, it, NavCollectionDao.ROOT_NAV_COLLECTION_ID)))
                    }
                }

                // A custom collection with no uniqueId does nothing. Types not listed in this when
                // also do nothing when tapped.
                CatalogDirectoryItemType.CUSTOM_COLLECTION -> catalogDirectoryItem.uniqueId?.let { uniqueId ->
                    navigate(CustomCollectionDirectoryRoute.createRoute(CustomCollectionId(uniqueId)))
                }

                else -> Unit
            }
        },
        onDownloadSelectedCatalogDirectoryItemClick = { catalogDirectoryItem ->
            // Runs on appScope so leaving the screen does not cancel the downloads.
            appScope.launch(ioDispatcher) { catalogAssetsUtil.bulkDownloadItems(getItemIds(catalogDirectoryItem)) }
        },
        onRemoveSelectedCatalogDirectoryItemClick = { catalogDirectoryItem ->
            appScope.launch(ioDispatcher) { catalogAssetsUtil.bulkDeleteItems(getItemIds(catalogDirectoryItem)) }
        },
        onRenameCustomCollectionClick = { catalogDirectoryItem ->
            catalogDirectoryItem.uniqueId?.let { uniqueId ->
                dialogUiStateFlow.value = InputDialogUiState(
                    title = { stringResource(R.string.collection_name) },
                    initialValue = { catalogDirectoryItem.titleHtml },
                    keyboardOptions = KeyboardOptions(),
                    maxLength = 256,
                    onConfirm = {
                        appScope.launch {
                            // The update runs on appScope, and the dialog is dismissed at once
                            // without waiting for the write to finish.
                            customCollectionRepository.updateCustomCollectionTitle(CustomCollectionId(uniqueId), it)
                        }
                        dialogUiStateFlow.dismissDialog()
                    },
                    onDismiss = { dialogUiStateFlow.dismissDialog() },
                    onDismissRequest = { dialogUiStateFlow.dismissDialog() },
                )
            }
        },
        onDeleteCustomCollectionClick = { catalogDirectoryItem ->
            catalogDirectoryItem.uniqueId?.let { uniqueId ->
                dialogUiStateFlow.showMessageDialog(
                    title = { stringResource(R.string.delete) },
                    text = { stringResource(R.string.delete_collection_item_title, catalogDirectoryItem.titleHtml.removeHtml()) },
                    confirmButtonText = { stringResource(R.string.delete) },
                    dismissButtonText = { stringResource(android.R.string.cancel) },
                    onConfirm = {
                        appScope.launch {
                            // The deletion runs on appScope, so leaving the screen does not cancel
                            // it.
                            customCollectionRepository.deleteCustomCollection(CustomCollectionId(uniqueId))
                        }
                    },
                    onDismiss = { dialogUiStateFlow.dismissDialog() },
                )
            }
        },
        onCreateStudyPlanClick = { catalogDirectoryItem ->
            val itemId = catalogDirectoryItem.itemId
            if (itemId != null) {
                // installed is the flag set by the rows flow from the installed item ids. An item
                // that is not installed is downloaded instead, and the wizard opens only on a
                // later tap, once the refreshed rows show it installed.
                if (catalogDirectoryItem.installed) {
                    // The wizard gets the row's own locale when it has one, and the screen locale
                    // otherwise.
                    navigate(NavRoute(StudyPlanWizardRoute.createRoute(itemId = itemId, locale = catalogDirectoryItem.locale ?: locale)))
                } else {
                    // Same download path as the row menu: getItemIds resolves the row into locale
                    // and item id pairs.
                    appScope.launch(ioDispatcher) { catalogAssetsUtil.bulkDownloadItems(getItemIds(catalogDirectoryItem)) }
                }
            }
        },
        onAddToCustomCollectionClick = { catalogDirectoryItem ->
            catalogDirectoryItem.itemId?.let { itemId ->
                // route to the custom collection picker for this single item
                val route = "selectCustomCollection/" + RouteUtil.listToString(listOf(itemId).map { it.value }) + "?" +
                    RouteUtil.optionalArgs("locale" to locale.value)
                // The picker gets a list that holds only this item's id, plus the screen locale as
                // an optional argument.
                navigate(NavRoute(route))
            }
        },
        onShareClick = { catalogDirectoryItem ->
            val itemLocale = catalogDirectoryItem.locale ?: locale
            viewModelScope.launch {
                // Content items are shared by item id. Every other type is shared as a URL built
                // from its uri. A null itemId or uri shares nothing.
                when (catalogDirectoryItem.type) {
                    CatalogDirectoryItemType.COLLECTION_CONTENT_ITEM, CatalogDirectoryItemType.CUSTOM_COLLECTION_CONTENT_ITEM ->
                        catalogDirectoryItem.itemId?.let { shareUtil.shareContent(itemLocale, it, null) }
                    else -> catalogDirectoryItem.uri?.let { uri ->
                        shareUtil.shareText(uriUtil.createShareableUrl(itemLocale, uri))
                    }
                }
            }
        },
        onNotificationClick = {
            navigate(NewContentRoute.createRoute())
        },
        onAddToPlaylistClick = { catalogDirectoryItem ->
            // The playlists screen opens in its add mode for this content item.
            catalogDirectoryItem.itemId?.let { itemId ->
                navigate(NavRoute(PlaylistsRoute.createRoute(addToPlaylistMode = true, locale = catalogDirectoryItem.locale ?: locale, itemId = itemId)))
            }
        },
    )

    /**
     * Turns one row into the locale and item id pairs to download or delete. A collection gives
     * every item the repository lists under it. A content item gives one pair. A custom collection
     * gives its stored pairs. Missing ids and any other type give an empty list, so the bulk call
     * gets nothing to act on.
     */
    private suspend fun getItemIds(catalogDirectoryItem: CatalogDirectoryItem): List<LocaleAndItemId> {
        return when (catalogDirectoryItem.type) {
            CatalogDirectoryItemType.COLLECTION -> {
                val id = checkNotNull(catalogDirectoryItem.id)
                findAllItemIdsInCollection(locale, CollectionId(id))
            }

            // The pair always uses the screen locale, even when the row carries its own locale.
            CatalogDirectoryItemType.COLLECTION_CONTENT_ITEM, CatalogDirectoryItemType.CUSTOM_COLLECTION_CONTENT_ITEM -> listOfNotNull(catalogDirectoryItem.itemId).map { LocaleAndItemId(it, locale) }

            CatalogDirectoryItemType.CUSTOM_COLLECTION -> {
                val uniqueId = catalogDirectoryItem.uniqueId
                if (uniqueId != null) {
                    // Reads the pairs straight from the custom collection DAO. These pairs come
                    // from storage, so they are not built from the screen locale as above.
                    customCollectionRepository.userDataDatabase.customCollectionDao().getLocaleAndItemIds(CustomCollectionId(uniqueId))
                } else {
                    emptyList()
                }
            }

            else -> emptyList()
        }
    }

    /**
     * includeHidden is the archived-content preference read once through first(). Hidden items are
     * therefore included exactly when the rows show them. The call suspends until the preference
     * emits a value.
     */
    suspend fun findAllItemIdsInCollection(
        locale: LocaleIso3,
        collectionId: CollectionId,
    ) = catalogRepository.getAllItemIdsByCollectionId(
        locale = locale,
        collectionId = collectionId,
        includeHidden = settingsRepository.devicePreferenceDataSource.showArchivedContentPref.flow.first()
    )

    /**
     * The older View directory's list (CatalogDirectoryFragment): the collection's rows, with where that screen
     * scrolls to (its "scrollPosition" and "scrollToItemId" arguments). Reads nothing until that screen observes it.
     */
    val catalogDirectoryList: LiveData<CatalogDirectoryList> by lazy {
        // Missing arguments become position 0 and an empty item id.
        val scrollToPosition = savedStateHandle.get<Int>("scrollPosition") ?: 0
        val scrollToItemId = savedStateHandle.get<String>("scrollToItemId").orEmpty()
        // filterNotNull drops the initial null, so observers only ever see a loaded list.
        // asLiveData collects only while the LiveData has active observers.
        catalogDirectoryListFlow.filterNotNull().map { CatalogDirectoryList(it, scrollToPosition, scrollToItemId) }.asLiveData()
    }

    /**
     * The older directory's download all and remove all: every item of the collection, as the catalog's menu does.
     */
    fun downloadCollection(activity: Activity) {
        // Downloads everything in this screen's collection, resolved by findAllItemIdsInCollection
        // with the current archived-content preference.
        appScope.launch(ioDispatcher) { catalogAssetsUtil.bulkDownloadItems(findAllItemIdsInCollection(locale, collectionId)) }
    }

    /**
     * Deletes every item in this screen's collection that findAllItemIdsInCollection resolves.
     */
    fun removeCollection(activity: Activity) {
        appScope.launch(ioDispatcher) { catalogAssetsUtil.bulkDeleteItems(findAllItemIdsInCollection(locale, collectionId)) }
    }

    /**
     * The older directory's row menu: download or remove one row's items, as the row menu of the built list does.
     */
    fun downloadSelectedCatalogDirectoryItem(activity: Activity, catalogDirectoryItem: CatalogDirectoryItem) {
        // Calls into uiState, so the View screen downloads on exactly the same path as the built
        // list.
        uiState.onDownloadSelectedCatalogDirectoryItemClick(catalogDirectoryItem)
    }

    fun removeSelectedCatalogDirectoryItem(activity: Activity, catalogDirectoryItem: CatalogDirectoryItem) {
        // Removes items through the same uiState callback the built list uses.
        uiState.onRemoveSelectedCatalogDirectoryItemClick(catalogDirectoryItem)
    }

    /**
     * The rows together with the scroll targets that the older View screen applies once the list
     * arrives.
     */
    data class CatalogDirectoryList(
        val list: List<CatalogDirectoryItem>,
        val scrollToPosition: Int,
        val scrollToItemId: String,
    )
}
