/*
 * Builds the browse screen for one catalog collection and handles taps on its rows. Whenever the
 * show-archived setting changes, it reloads the collection's directory rows, marks each one
 * restricted or open, appends every custom collection, publishes the collection title and then
 * emits the combined list. A tap on a restricted row shows a dialog. A tap on a content item
 * downloads it and then sends a result event, and a tap on a collection or custom collection
 * navigates deeper. The screen answers a result with onPopWithResult, which pops the back stack
 * and then resets the event. The click handler and the download check share the same dialog state.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.ext.getPlaylistId
import org.valnoria.ldssa.ext.requireCollectionId
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireNavRouteDefinition
import org.valnoria.ldssa.ux.catalog.browsecompose.PopWithLocaleAndItemId
import org.valnoria.ldssa.ux.customcollection.collections.toCatalogDirectoryItem
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

/**
 * navigate and popBackStack come from the ViewModelNavImpl delegate, so all navigation requests go
 * through that object.
 */
@HiltViewModel
class CatalogBrowserComposeCatalogViewModel @Inject constructor(
    analytics: Analytics,
    private val catalogRepository: CatalogRepository,
    customCollectionRepository: CustomCollectionRepository,
    settingsRepository: SettingsRepository,
    private val catalogAssetsUtil: CatalogAssetsUtil,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * Null means that no dialog is showing; showMessageDialog fills it in.
     */
    private val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    private val locale = savedStateHandle.requireLocale("locale")
    private val collectionId = savedStateHandle.requireCollectionId()
    private val returnNavRouteDefinition = savedStateHandle.requireNavRouteDefinition()
    /**
     * When the route carries no mode, rows are browsed in CATALOG_ITEM_SELECTION mode.
     */
    private val browserModeType =
        savedStateHandle.get<CatalogBrowserModeType>("browserModeType")
            ?: CatalogBrowserModeType.CATALOG_ITEM_SELECTION
    /**
     * This value is only passed on to child collection routes, so nested screens keep the same
     * playlist context.
     */
    private val playlistId = savedStateHandle.getPlaylistId()
    /**
     * Stays empty until the first list load finishes, because the loader sets it as a side effect;
     * a null title from the repository also becomes an empty string.
     */
    private val titleFlow = MutableStateFlow("")
    /**
     * Holds one pending result event: a content tap sends it, and onPopWithResult resets it after
     * navigating.
     */
    private val resultFlow = MutableEventStateFlow<PopWithLocaleAndItemId?>(null)

    /**
     * transformLatest cancels an unfinished load when the setting changes again. The catalog and
     * custom collection flows are read once per setting value with first(), so later changes to
     * them alone do not rebuild the list. Until the first emit, the list is an empty state list.
     */
    val uiState = CatalogBrowserComposeCatalogUiState(
        dialogUiStateFlow = dialogUiStateFlow,
        listModeFlow = settingsRepository.listModeFlow.stateInDefault(viewModelScope, null),
        catalogItemDataListFlow = settingsRepository.showArchivedContentFlow
            .transformLatest { showArchivedContent ->
                val catalogItemDataList = mutableListOf<CatalogDirectoryItemData>()

                // Top Level Lists
                catalogItemDataList.addAll(
                    catalogRepository.getCatalogDirectoryItemsFlow(locale, collectionId, showArchivedContent).first()
                        .map { catalogDirectoryItem ->
                            CatalogDirectoryItemData(
                                catalogDirectoryItem = catalogDirectoryItem,
                                browserModeType = browserModeType,
                                isRestricted = catalogRepository.isRestricted(catalogDirectoryItem, browserModeType),
                            )
                        },
                )

                // Custom Collections
                catalogItemDataList.addAll(
                    customCollectionRepository.getAllCustomCollectionsFlow().first().map { customCollection ->
                        CatalogDirectoryItemData(
                            catalogDirectoryItem = customCollection.toCatalogDirectoryItem(),
                            browserModeType = browserModeType,
                            isRestricted = false,
                        )
                    },
                )

                // The title is set before the emit, so when the list appears its title is already
                // in place.
                val titleString = catalogRepository.getCollectionTitle(locale, collectionId).orEmpty()

                titleFlow.value = titleString

                emit(catalogItemDataList)
            }.stateInDefault(viewModelScope, mutableStateListOf<CatalogDirectoryItemData>()),
        collectionTitleFlow = titleFlow.asStateFlow(),
        resultFlow = resultFlow,
        onClickItem = { catalogItemData: CatalogDirectoryItemData ->
            val catalogDirectoryItem = catalogItemData.catalogDirectoryItem
            if (catalogItemData.isRestricted) {
                // Restricted rows never navigate or download; this dialog is the only reaction.
                dialogUiStateFlow.showMessageDialog(
                    title = { stringResource(R.string.restricted_content_title) },
                    text = { stringResource(R.string.restricted_content_message) },
                )
            } else {
                // Row types other than the three below are ignored on tap.
                when (catalogDirectoryItem.type) {
                    CatalogDirectoryItemType.COLLECTION_CONTENT_ITEM -> {
                        // A content row without a locale throws IllegalStateException, whereas a
                        // missing itemId just makes the tap do nothing.
                        val localeForItem = checkNotNull(catalogDirectoryItem.locale) { "Item locale is null" }
                        val itemId = catalogDirectoryItem.itemId
                        if (itemId != null) {
                            // The download runs in viewModelScope, so it is cancelled if the
                            // ViewModel is cleared before it ends.
                            viewModelScope.launch {
                                if (makeSureContentItemDownloaded(LocaleAndItemId(locale = localeForItem, itemId = itemId))) {
                                    // The result is sent only after a successful install; on
                                    // failure the user sees the dialog from
                                    // makeSureContentItemDownloaded instead.
                                    resultFlow.send(
                                        PopWithLocaleAndItemId(
                                            localeAndItemId = LocaleAndItemId(locale = localeForItem, itemId = itemId),
                                            popToRoute = returnNavRouteDefinition,
                                        )
                                    )
                                }
                            }
                        }
                    }

                    CatalogDirectoryItemType.COLLECTION -> {
                        // A collection row without an id throws instead of navigating.
                        val collectionIdLong = checkNotNull(catalogDirectoryItem.id) { "Collection id is null" }
                        // This opens the same screen for the child collection and passes on the
                        // original return route, so a result picked several levels deep still pops
                        // straight back to where browsing began.
                        navigate(
                            NavRoute(
                                CatalogBrowserComposeCatalogRoute.createRoute(
                                    returnNavRouteDefinition,
                                    CollectionId(collectionIdLong),
                                    locale,
                                    playlistId,
                                    browserModeType,
                                )
                            ),
                        )
                    }

                    CatalogDirectoryItemType.CUSTOM_COLLECTION -> {
                        // A custom collection row with a null uniqueId does nothing when tapped.
                        catalogDirectoryItem.uniqueId?.let { customCollectionId ->
                            navigate(
                                NavRoute(
                                    "catalogBrowserComposeCustomCollection/$customCollectionId?" +
                                        RouteUtil.optionalArgs("browserModeType" to browserModeType),
                                ),
                            )
                        }
                    }

                    else -> {}
                }
            }
        },
        onPopWithResult = { result: PopWithLocaleAndItemId ->
            val popToRoute = result.popToRoute
            if (popToRoute == null) {
                // Without a target route, only the top entry is popped.
                popBackStack()
            } else {
                // With a target route, the stack pops back to that route, skipping every nested
                // browse screen in between.
                popBackStack(popToRoute)
            }
            resultFlow.reset(result)
        },
    )

    // Returns true when the item is installed; otherwise shows a message dialog and returns false
    private suspend fun makeSureContentItemDownloaded(localeAndItemId: LocaleAndItemId): Boolean {
        // This suspends until the install or update attempt ends.
        if (catalogAssetsUtil.installOrUpdateItemFull(localeAndItemId)) {
            return true
        }

        // A missing title is formatted into the message as an empty string.
        val title = catalogRepository.getItemTitle(localeAndItemId).orEmpty()

        // Confirming sets the dialog state back to null, which dismisses the dialog.
        dialogUiStateFlow.showMessageDialog(
            text = { stringResource(R.string.link_content_message_template, title) },
            onConfirm = { dialogUiStateFlow.value = null },
        )

        // Returning false tells the tap handler not to send a result.
        return false
    }
}
