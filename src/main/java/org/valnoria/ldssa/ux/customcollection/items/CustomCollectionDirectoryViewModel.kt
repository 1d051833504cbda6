/*
 * Backs the screen that lists one custom collection's entries, or every custom collection,
 * together with the app bar actions for that screen. Item rows come from repository flows. Each
 * row gets an installed flag from the download repository, the rows are sorted by position, and
 * they are exposed as StateFlows inside one CustomCollectionDirectoryUiState built at
 * construction. The collection name reaches the nav bar flow, which also stores it in titleHtml as
 * a side effect. Rename, delete and saveScreenState read that field, so they only see the title
 * after that flow has emitted. Database writes and download or delete work are launched in
 * appScope on ioDispatcher.
 */
package org.valnoria.ldssa.ux.customcollection.items

import android.app.Application
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.DriveFileRenameOutline
import androidx.compose.material.icons.outlined.FileDownload
import androidx.compose.material.icons.outlined.FileDownloadOff
import androidx.compose.material.icons.outlined.GridView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.db.content.navcollection.NavCollectionDao
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsOverflowMenuItemType
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldssa.ux.content.ContentDirectoryRoute
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsRoute
import org.valnoria.ldssa.ux.helptips.HelpTipsRoute
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardRoute
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.ldssa.shared.model.domain.CustomCollectionItemId
import org.valnoria.ldssa.ux.customcollection.collections.toCatalogDirectoryItem
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import org.valnoria.ldssa.ext.requireCustomCollectionId

/**
 * Navigation is delegated to ViewModelNavImpl, so every navigate call below, including those in
 * menu and click callbacks, goes through that delegate.
 */
class CustomCollectionDirectoryViewModel(
    private val application: Application,
    commonMenu: CommonMenu,
    private val customCollectionRepository: CustomCollectionRepository,
    downloadRepository: DownloadRepository,
    private val screensRepository: ScreensRepository,
    private val catalogAssetsUtil: CatalogAssetsUtil,
    private val shareUtil: ShareUtil,
    private val uriUtil: UriUtil,
    scheduler: WorkScheduler,
    private val analyticsUtil: AnalyticsUtil,
    settingsRepository: SettingsRepository,
    internal val ioDispatcher: CoroutineDispatcher,
    externalScope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {
    private val workScheduler: WorkScheduler = scheduler
    /**
     * Scope for writes and asset work, kept apart from viewModelScope, which here only holds the
     * state flows, content navigation and sharing.
     */
    internal val appScope: CoroutineScope = externalScope

    /**
     * Raw collection name, possibly containing HTML. It stays null until navBarInfoFlow emits, and
     * is null again when no collection matches the id. Text shown to the user strips it with
     * removeHtml, but the rename dialog is prefilled with the raw value.
     */
    var titleHtml: String? = null

    /**
     * Read once from the saved state and fixed for the ViewModel's life; every repository call
     * below is keyed on it.
     */
    internal val customCollectionId = savedStateHandle.requireCustomCollectionId()

    // a blank id lists all custom collections, otherwise the items of the given collection
    private val directoryItemsFlow = when {
        customCollectionId.value.isNotBlank() -> {
            // Re-emits whenever the collection's item flow or the installed id set changes. The
            // item flow's own values are discarded and the content items are re-queried from the
            // DAO on each emission. Each row is copied before installed is set, so the queried
            // objects are left unchanged. Example: rows A and B with installed ids {A} give A
            // installed = true and B installed = false.
            combine(
                customCollectionRepository.getAllCustomCollectionItemsFlow(customCollectionId)
                    .map { customCollectionRepository.userDataDatabase.customCollectionDao().getCustomCollectionContentItems(customCollectionId) },
                downloadRepository.allInstalledItemIdsFlow
            ) { items, installedItemIds ->
                items.map { item -> item.copy().apply { installed = item.itemId in installedItemIds } }
            }
        }

        else -> {
            // Each collection becomes a directory row through toCatalogDirectoryItem, so both
            // branches feed the same position sort.
            customCollectionRepository.allCustomCollectionsFlow
                .map { customCollections -> customCollections.map { it.toCatalogDirectoryItem() } }
        }
    }.map { items -> items.sortedBy { it.itemPosition } }

    /**
     * Looks up the collection whose id equals customCollectionId. With a blank id or a deleted
     * collection no match is found, the title is null, and the nav bar shows an empty string.
     */
    private val navBarInfoFlow = customCollectionRepository
        .allCustomCollectionsFlow
        .map { customCollections -> customCollections.firstOrNull { it.id == customCollectionId }?.name }
        .map { title ->
            titleHtml = title
            // Assigned on every emission, so titleHtml follows the name as the repository reports
            // it.
            NavBarInfo(title?.removeHtml() ?: "", null, null)
        }

    /**
     * The dialog currently shown, with null meaning none. Menu actions set it, and every dialog
     * callback clears it through dismissDialog.
     */
    val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    /**
     * Starts as null, meaning not loaded yet, as distinct from an empty list. sortedBy is stable,
     * so rows with equal positions keep their query order. updateCustomCollectionItemPositions
     * reads this flow's current value.
     */
    private val customCollectionDirectoryListFlow = directoryItemsFlow.stateInDefault(this.viewModelScope, null)

    /**
     * Evaluated once during construction, so the menu list and every callback are fixed from here
     * on. The initial nav bar value is computed while titleHtml is still null, so the title starts
     * empty.
     */
    val uiState = CustomCollectionDirectoryUiState(
        dialogUiStateFlow = dialogUiStateFlow.asStateFlow(),
        navBarInfoFlow = navBarInfoFlow.stateInDefault(
            this.viewModelScope,
            NavBarInfo(titleHtml?.removeHtml() ?: "", null, null)
        ),
        appBarMenuItems = buildList<AppBarMenuItem> {
            // Blocks the constructing thread until the locale lookup returns. When it returns
            // null, the common icon items are left out and only the overflow items below are
            // added.
            val locale = runBlocking { screensRepository.getLastVisibleScreenLocaleOrFallback() }
            if (locale != null) {
                addAll(
                    commonMenu.getAppBarMenuIconItems(
                        locale,
                        { navigate(it) },
                    ))
            }
            // Overflow order is custom collections, download all, remove all, rename, delete, then
            // the common overflow items.
            add(
                AppBarMenuItem.OverflowMenuItem(
                    R.string.custom_collections,
                    Icons.Outlined.GridView,
                    {
                        // Navigation happens first and the analytics event is logged afterwards;
                        // each menu action follows this pattern.
                        navigate(CustomCollectionsRoute.createRoute())
                        analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.CUSTOM_COLLECTIONS)
                    }
                )
            )
            add(
                AppBarMenuItem.OverflowMenuItem(
                    R.string.download_all,
                    Icons.Outlined.FileDownload,
                    {
                        onDownloadAllClick()
                        analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.DOWNLOAD_ALL)
                    }
                )
            )
            add(
                AppBarMenuItem.OverflowMenuItem(
                    R.string.remove_all,
                    Icons.Outlined.FileDownloadOff,
                    {
                        appScope.launch(ioDispatcher) {
                            // The ids are read from the database at tap time rather than taken
                            // from the rows on screen, so every item in the collection is covered.
                            val itemIds = customCollectionRepository.userDataDatabase.customCollectionDao().getLocaleAndItemIds(customCollectionId)
                            catalogAssetsUtil.bulkDeleteItems(itemIds)
                        }
                        analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.REMOVE_ALL)
                    }
                ))
            add(
                AppBarMenuItem.OverflowMenuItem(
                    R.string.rename,
                    Icons.Outlined.DriveFileRenameOutline,
                    {
                        // Multiline input capped at 200 characters, with no automatic
                        // capitalization, prefilled with the raw titleHtml.
                        dialogUiStateFlow.value = InputDialogUiState(
                            initialValue = { titleHtml.orEmpty() },
                            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
                            singleLine = false,
                            maxLength = 200,
                            onConfirm = { title ->
                                appScope.launch(ioDispatcher) {
                                    // The write is launched and the dialog is dismissed at once,
                                    // without waiting for it. The new name reaches the nav bar
                                    // only if allCustomCollectionsFlow emits it.
                                    customCollectionRepository.updateCustomCollectionTitle(customCollectionId, title)
                                }
                                dialogUiStateFlow.dismissDialog()
                            },
                            onDismiss = { dialogUiStateFlow.dismissDialog() },
                            onDismissRequest = { dialogUiStateFlow.dismissDialog() },
                        )
                        analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.RENAME)
                    }
                ))
            add(
                AppBarMenuItem.OverflowMenuItem(
                    R.string.delete,
                    Icons.Outlined.Delete,
                    {
                        // The message names the collection by its HTML-stripped title, or by an
                        // empty string while the title is unknown.
                        dialogUiStateFlow.showMessageDialog(
                            title = { stringResource(R.string.delete) },
                            text = { stringResource(R.string.delete_collection_item_title, titleHtml?.removeHtml() ?: "") },
                            confirmButtonText = { stringResource(R.string.delete) },
                            dismissButtonText = { stringResource(android.R.string.cancel) },
                            onConfirm = {
                                val collectionId = customCollectionId
                                appScope.launch(ioDispatcher) {
                                    // Runs in appScope on ioDispatcher and is not awaited; the
                                    // dialog closes right after it is launched.
                                    customCollectionRepository.deleteCustomCollection(collectionId)
                                }
                                dialogUiStateFlow.dismissDialog()
                            },
                            onDismiss = { dialogUiStateFlow.dismissDialog() },
                            onDismissRequest = { dialogUiStateFlow.dismissDialog() },
                        )
                        analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.DELETE)
                    }
                ))
            // The first lambda handles generic navigation from the common items; the trailing
            // lambda opens the help tips route.
            addAll(
                commonMenu.getAppBarMenuOverflowItems({ navigate(it) }) {
                    navigate(HelpTipsRoute.createRoute())
                })
        },

        customCollectionDirectoryListFlow = customCollectionDirectoryListFlow,
        listModeFlow = settingsRepository.listModeFlow
            .stateInDefault(this.viewModelScope, null),
        onCollectionContentItemClick = { locale: LocaleIso3, itemId: ItemId ->
            viewModelScope.launch {
                // Opens the item in the given locale at the root nav collection id, that is, at
                // the top of its content directory.
                navigate(NavRoute(ContentDirectoryRoute.createRoute(locale, itemId, NavCollectionDao.ROOT_NAV_COLLECTION_ID)))
            }
        },
        onDownloadClick = { locale: LocaleIso3, itemId: ItemId ->
            appScope.launch(ioDispatcher) {
                // A single item is wrapped in a one-element list for the bulk API; LocaleAndItemId
                // takes the item id first and the locale second.
                catalogAssetsUtil.bulkDownloadItems(listOf(LocaleAndItemId(itemId, locale)))
            }
        },
        onRemoveClick = { locale: LocaleIso3, itemId: ItemId ->
            appScope.launch(ioDispatcher) {
                // Deletes the downloaded content of this one item; its place in the collection is
                // untouched.
                catalogAssetsUtil.bulkDeleteItems(listOf(LocaleAndItemId(itemId, locale)))
            }
        },
        onCreateStudyPlanClick = { locale: LocaleIso3, itemId: ItemId ->
            navigate(listOf(NavRoute(StudyPlanWizardRoute.createRoute(itemId = itemId, locale = locale))))
        },
        onRemoveFromCollectionClick = { customCollectionItemId: CustomCollectionItemId ->
            appScope.launch(ioDispatcher) {
                // Removes only this entry's link from the collection.
                customCollectionRepository.removeItemFromCollection(customCollectionId, customCollectionItemId)
            }
        },
        onShareClick = { catalogDirectoryItem: CatalogDirectoryItem ->
            val locale = catalogDirectoryItem.locale
            val itemId = catalogDirectoryItem.itemId
            // Only content items can be shared; a row without a locale or item id is ignored.
            if (locale != null && itemId != null) {
                // Sharing is launched in viewModelScope rather than appScope.
                viewModelScope.launch { shareUtil.shareContent(locale, itemId, null) }
            }
        },
        updateCustomCollectionItemPositions = { customCollectionItemIds: List<CustomCollectionItemId> ->
            // The rows are put in the order of the ids; each custom collection row keeps its item id as its unique id.
            val items = customCollectionDirectoryListFlow.value.orEmpty()
            updateItemPositions(customCollectionItemIds.mapNotNull { id -> items.firstOrNull { it.uniqueId == id.value } })
        },
    )

    /**
     * Records this collection as what the screen shows, under the title last seen.
     */
    suspend fun saveScreenState(screenId: ScreenId) {
        // Stores the stripped title, or an empty string if none is known yet, with the route
        // rebuilt from this collection's id.
        screensRepository.updateScreen(screenId, titleHtml?.removeHtml() ?: "", null, CustomCollectionDirectoryRoute.createRoute(customCollectionId).value)
    }

    /**
     * The collection's locale and item ids are queried at tap time and all of them are downloaded
     * in one bulk call.
     */
    private fun onDownloadAllClick() {
        appScope.launch(ioDispatcher) {
            val itemIds = customCollectionRepository.userDataDatabase.customCollectionDao().getLocaleAndItemIds(customCollectionId)
            catalogAssetsUtil.bulkDownloadItems(itemIds)
        }
    }

    private fun removeSelectedContent(itemIds: List<LocaleAndItemId>) {
        appScope.launch(ioDispatcher) {
            catalogAssetsUtil.bulkDeleteItems(itemIds)
        }
    }

    // stores the items with their list index as the new position
    private fun updateItemPositions(items: List<CatalogDirectoryItem>) {
        // Positions are written on ioDispatcher without waiting; the list updates only when the
        // repository flows emit again.
        appScope.launch(ioDispatcher) {
            val positionedItems = ArrayList<CatalogDirectoryItem>()
            // mapIndexed is used only for its side effect. If the drag yields ids [c, a, b], the
            // rows are saved as c = 0, a = 1, b = 2. Ids with no matching row were already
            // dropped, so the indices stay contiguous.
            items.mapIndexed { index, item -> positionedItems.add(item.copy(itemPosition = index)) }
            // Rewrites the positions of every row passed in for this collection; rows left out of
            // the list keep their stored positions.
            customCollectionRepository.updateCustomCollectionItems(customCollectionId, positionedItems)
        }
    }
}
