/*
 * Backs the custom collections screen. It turns the repository's stream of collections into
 * directory items and exposes them, with the list mode, dialog state and nav bar info, as state
 * flows inside one UI state object, along with the callbacks the screen invokes. Dialogs share a
 * single mutable slot: each show function replaces its value, and confirming or dismissing sets it
 * back. Writes, downloads and removals run on the injected app scope with the IO dispatcher, so
 * they are not tied to this ViewModel's lifetime. Downloads and removals first read the
 * collection's items from the user data DAO.
 */
package org.valnoria.ldssa.ux.customcollection.collections

import android.app.Application
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.shared.model.db.types.LibraryCollectionType
import org.valnoria.ldssa.shared.model.db.userdata.customcollection.CustomCollection
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import org.valnoria.ldssa.ui.activity.NavBarInfo

@HiltViewModel
class CustomCollectionsViewModel @Inject constructor(
    private val application: Application,
    private val screensRepository: ScreensRepository,
    customCollectionsRepository: CustomCollectionRepository,
    private val catalogAssetsUtil: CatalogAssetsUtil,
    internal val ioDispatcher: CoroutineDispatcher,
    externalScope: CoroutineScope,
    settingsRepository: SettingsRepository,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {
    private val customCollectionRepository: CustomCollectionRepository = customCollectionsRepository
    /**
     * Outlives viewModelScope, so work launched on it keeps running after the screen is cleared.
     */
    internal val appScope: CoroutineScope = externalScope

    private val navBarInfoFlow = MutableStateFlow<NavBarInfo?>(null)
    /**
     * Holds at most one dialog at a time, with null meaning none is shown; showing another dialog
     * overwrites the current one.
     */
    private val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    val uiState: CustomCollectionsUiState

    init {
        val allCustomCollectionsFlow = getCustomCollectionFlow()
        val modeFlow = settingsRepository.listModeFlow
        // The callbacks are positional, so their order must match the parameter order of
        // CustomCollectionsUiState. The collections and mode flows start at the null initial value
        // passed here until their sources emit.
        uiState = CustomCollectionsUiState(
            dialogUiStateFlow.asStateFlow(),
            navBarInfoFlow.asStateFlow(),
            allCustomCollectionsFlow.stateInDefault(viewModelScope, null),
            modeFlow.stateInDefault(viewModelScope, null),
            { customCollectionId: CustomCollectionId -> onCollectionClick(customCollectionId) },
            { customCollectionId: CustomCollectionId -> onDownloadAllClick(customCollectionId) },
            { customCollectionId: CustomCollectionId -> onRemoveAllClick(customCollectionId) },
            { titleHtml: String, customCollectionId: CustomCollectionId -> showRenameCollectionDialog(titleHtml, customCollectionId) },
            { titleHtml: String, customCollectionId: CustomCollectionId -> showDeleteCollectionDialog(titleHtml, customCollectionId) },
            { items: List<CatalogDirectoryItem> -> updateCollectionPositions(items) },
            { showNewCollectionDialog() },
        )

        // Runs on viewModelScope, so this cleanup is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch(ioDispatcher) {
            customCollectionRepository.removeDeletedEntries()
        }
    }

    private fun getCustomCollectionFlow(): Flow<List<CatalogDirectoryItem>> {
        // Re-emits on every repository emission, mapping each collection one to one, so a list of
        // three collections becomes three directory items.
        return customCollectionRepository.getAllCustomCollectionsFlow().map { customCollections ->
            customCollections.map { collection -> collection.toCatalogDirectoryItem() }
        }
    }

    private fun onCollectionClick(customCollectionId: CustomCollectionId) {
        navigate(CustomCollectionDirectoryRoute.createRoute(customCollectionId))
    }

    // Downloads run on appScope, so that leaving the screen does not cancel them.
    private fun onDownloadAllClick(customCollectionId: CustomCollectionId) {
        appScope.launch(ioDispatcher) {
            catalogAssetsUtil.bulkDownloadItems(getLocaleAndItemIds(customCollectionId))
        }
    }

    /**
     * Like downloads, removal runs on appScope so it survives leaving the screen.
     */
    private fun onRemoveAllClick(customCollectionId: CustomCollectionId) {
        appScope.launch(ioDispatcher) {
            catalogAssetsUtil.bulkDeleteItems(getLocaleAndItemIds(customCollectionId))
        }
    }

    /**
     * Reads every item stored under the collection and pairs its item id with its locale, item id
     * first. A collection with no items yields an empty list.
     */
    private suspend fun getLocaleAndItemIds(customCollectionId: CustomCollectionId): List<LocaleAndItemId> =
        customCollectionRepository.userDataDatabase.customCollectionItemDao().getByCollectionId(customCollectionId)
            .map { item -> LocaleAndItemId(item.itemId, item.locale) }

    private fun showNewCollectionDialog() {
        dialogUiStateFlow.value = InputDialogUiState(
            title = { stringResource(R.string.new_collection) },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
            onConfirm = { title ->
                appScope.launch(ioDispatcher) {
                    // Launched on appScope so the insert still completes after the dialog closes.
                    // The dismiss below runs at once without waiting for the write.
                    customCollectionRepository.createNewCustomCollection(title)
                }
                dialogUiStateFlow.dismissDialog()
            },
            onDismiss = { dialogUiStateFlow.dismissDialog() },
            onDismissRequest = { dialogUiStateFlow.dismissDialog() },
        )
    }

    private fun showRenameCollectionDialog(titleHtml: String, customCollectionId: CustomCollectionId) {
        // Prefills the input with the current titleHtml, and the confirmed text is stored as the
        // new name exactly as typed.
        dialogUiStateFlow.value = InputDialogUiState(
            initialValue = { titleHtml },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
            onConfirm = { title ->
                appScope.launch(ioDispatcher) {
                    // Like creation, the rename runs on appScope and the dialog is dismissed
                    // without waiting for it.
                    customCollectionRepository.renameCustomCollection(customCollectionId, title)
                }
                dialogUiStateFlow.dismissDialog()
            },
            onDismiss = { dialogUiStateFlow.dismissDialog() },
            onDismissRequest = { dialogUiStateFlow.dismissDialog() },
        )
    }

    private fun showDeleteCollectionDialog(titleHtml: String, customCollectionId: CustomCollectionId) {
        // Shows the collection's title as the message text. Confirming launches the delete on
        // appScope.
        dialogUiStateFlow.showMessageDialog(
            title = { stringResource(R.string.delete_collection) },
            text = { titleHtml },
            confirmButtonText = { stringResource(R.string.delete) },
            dismissButtonText = { stringResource(R.string.cancel) },
            onConfirm = {
                appScope.launch(ioDispatcher) {
                    customCollectionRepository.deleteCustomCollection(customCollectionId)
                }
            },
            onDismiss = { dialogUiStateFlow.dismissDialog() },
            onDismissRequest = { dialogUiStateFlow.dismissDialog() },
        )
    }

    /**
     * Saves this screen's title and route on the screen, for the list of open screens.
     */
    suspend fun captureScreen(screenId: ScreenId) {
        // Stores the localized screen title and the route string for this screen, which are read
        // back from application resources rather than a composable context.
        screensRepository.updateScreen(
            screenId,
            application.getString(R.string.custom_collections),
            null,
            CustomCollectionsRoute.createRoute().value,
        )
    }

    private fun updateCollectionPositions(items: List<CatalogDirectoryItem>) {
        // Runs on appScope, so a reorder made just before leaving the screen is still persisted.
        appScope.launch(ioDispatcher) {
            // each item takes its index in the list as its new position
            val repositionedItems = ArrayList<CatalogDirectoryItem>()
            // For example, items dragged into the order C, A, B get positions 0, 1 and 2
            // respectively.
            items.forEachIndexed { index, item ->
                repositionedItems.add(item.copy(itemPosition = index))
            }
            // Only ids are sent, in list order, so the repository receives the new order as a
            // sequence. Items whose uniqueId is null are dropped, which shifts the ids after them
            // one place earlier.
            customCollectionRepository.updateCollectionPositions(
                ArrayList(repositionedItems.mapNotNull { item -> item.uniqueId?.let { CustomCollectionId(it) } })
            )
        }
    }

}

// A collection is listed by its id and name, in its stored position.
internal fun CustomCollection.toCatalogDirectoryItem() = CatalogDirectoryItem(
    id = null,
    uniqueId = id.value,
    locale = null,
    itemId = null,
    type = CatalogDirectoryItemType.CUSTOM_COLLECTION,
    parentCollectionId = null,
    titleHtml = name,
    uri = null,
    librarySectionId = null,
    sectionId = null,
    sectionTitle = null,
    sectionPosition = 0,
    collectionType = LibraryCollectionType.DEFAULT,
    imageRenditions = null,
    imageAssetId = null,
    itemPosition = position,
)
