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
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.ux.customcollection.CustomCollectionRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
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
    internal val appScope: CoroutineScope = externalScope

    /**
     * Null until the UI reports its nav bar info through onNavBarInfoChange.
     */
    private val navBarInfoFlow = MutableStateFlow<NavBarInfo?>(null)
    /**
     * Null means no dialog is shown; dismissDialog returns it to null.
     */
    private val dialogUiStateFlow = MutableStateFlow<InputDialogUiState?>(null)

    val uiState: CustomCollectionsUiState

    init {
        val allCustomCollectionsFlow = getCustomCollectionFlow()
        val modeFlow = settingsRepository.listModeFlow
        // Built once in init; every callback routes back into this ViewModel.
        uiState = CustomCollectionsUiState(
            inputDialogUiState = dialogUiStateFlow.asStateFlow(),
            navBarInfo = navBarInfoFlow.asStateFlow(),
            collectionsListState = allCustomCollectionsFlow.stateInDefault(viewModelScope, null),
            listModeState = modeFlow.stateInDefault(viewModelScope, null),
            onCollectionListItemClick = { collection -> onCollectionClick(collection) },
            onCollectionsReordered = { items -> updateCollectionPositions(items) },
            onRemoveSelectedContent = { selectedItemIds -> removeSelectedContent(selectedItemIds) },
            onEditCollection = { titleHtml, customCollectionId -> showRenameCollectionDialog(titleHtml, customCollectionId) },
            onDeleteCollection = { titleHtml, customCollectionId -> showDeleteCollectionDialog(titleHtml, customCollectionId) },
            onNavBarInfoChange = { navBarInfo -> navBarInfoFlow.value = navBarInfo },
            onNewCollection = { showNewCollectionDialog() },
        )

        // Cleanup runs each time this ViewModel is created. It uses viewModelScope, so leaving the
        // screen early cancels it.
        viewModelScope.launch(ioDispatcher) {
            customCollectionRepository.removeDeletedEntries()
        }
    }

    /**
     * Maps every emission of the repository list, so reorders, renames and deletes all show up
     * here.
     */
    private fun getCustomCollectionFlow(): Flow<List<CatalogDirectoryItem>> {
        return customCollectionRepository.getAllCustomCollectionsFlow().map { customCollections ->
            customCollections.map { collection -> collection.toCatalogDirectoryItem() }
        }
    }

    private fun onCollectionClick(collection: CatalogDirectoryItem) {
        // Items without a uniqueId cannot form a route, so a click on one does nothing.
        val uniqueId = collection.uniqueId ?: return
        navigate(CustomCollectionRoute.createRoute(CustomCollectionId(uniqueId)))
    }

    private fun showNewCollectionDialog() {
        dialogUiStateFlow.value = InputDialogUiState(
            title = { stringResource(R.string.new_collection) },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
            onOkClick = { title ->
                appScope.launch(ioDispatcher) {
                    customCollectionRepository.createCollection(title)
                }
                dialogUiStateFlow.dismissDialog()
            },
            onCancelClick = { dialogUiStateFlow.dismissDialog() },
            onDismissDialog = { dialogUiStateFlow.dismissDialog() },
        )
    }

    private fun showRenameCollectionDialog(titleHtml: String, customCollectionId: CustomCollectionId) {
        dialogUiStateFlow.value = InputDialogUiState(
            initialTextFieldText = { titleHtml },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
            onOkClick = { title ->
                appScope.launch(ioDispatcher) {
                    customCollectionRepository.renameCollection(customCollectionId, title)
                }
                dialogUiStateFlow.dismissDialog()
            },
            onCancelClick = { dialogUiStateFlow.dismissDialog() },
            onDismissDialog = { dialogUiStateFlow.dismissDialog() },
        )
    }

    private fun showDeleteCollectionDialog(titleHtml: String, customCollectionId: CustomCollectionId) {
        dialogUiStateFlow.showMessageDialog(
            title = { stringResource(R.string.delete_collection) },
            text = { titleHtml },
            confirmButtonText = { stringResource(R.string.delete) },
            dismissButtonText = { stringResource(R.string.cancel) },
            onConfirm = {
                appScope.launch(ioDispatcher) {
                    // Runs on appScope so the delete finishes even if the screen is gone by then.
                    // This callback does not dismiss the dialog itself.
                    customCollectionRepository.deleteCollection(customCollectionId)
                }
            },
            onDismiss = { dialogUiStateFlow.dismissDialog() },
            onDismissRequest = { dialogUiStateFlow.dismissDialog() },
        )
    }

    private fun updateCollectionPositions(items: List<CatalogDirectoryItem>) {
        appScope.launch(ioDispatcher) {
            // each item takes its index in the list as its new position
            val repositionedItems = ArrayList<CatalogDirectoryItem>()
            items.forEachIndexed { index, item ->
                repositionedItems.add(item.copy(position = index))
            }
            // Only ids reach the repository, and their order in the list carries the new order;
            // items with a null uniqueId are dropped, so later ids move up one place.
            customCollectionRepository.updateCollectionPositions(
                repositionedItems.mapNotNull { item -> item.uniqueId?.let { CustomCollectionId(it) } }
            )
        }
    }

    private fun removeSelectedContent(selectedItemIds: List<String>) {
        // Bulk delete is launched on appScope so a large selection is not cut short when the
        // ViewModel is cleared.
        appScope.launch(ioDispatcher) {
            catalogAssetsUtil.bulkDeleteItems(selectedItemIds)
        }
    }
}
