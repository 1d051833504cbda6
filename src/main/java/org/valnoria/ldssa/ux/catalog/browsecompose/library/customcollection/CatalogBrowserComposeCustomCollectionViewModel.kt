/*
 * Backs the custom collection screen. It reads the collection id and browse mode from saved state,
 * and turns the collection's stored items into directory rows, each flagged as restricted or not.
 * It exposes those rows, the list mode, the dialog state and a pending result through one UI state
 * object. A tapped row either opens a restricted-content dialog or, in item selection mode, sends
 * a locale-and-item result. The screen hands that result back, which pops the back stack and then
 * resets the result flow. Navigation calls are delegated to ViewModelNavImpl.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.library.customcollection

import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.ldssa.ux.catalog.browsecompose.PopWithLocaleAndItemId
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogDirectoryItemData
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.isRestricted
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import org.valnoria.ldssa.ext.requireCustomCollectionId

@HiltViewModel
class CatalogBrowserComposeCustomCollectionViewModel @Inject constructor(
    customCollectionRepository: CustomCollectionRepository,
    settingsRepository: SettingsRepository,
    catalogRepository: CatalogRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * Read once at construction from the arguments that CatalogBrowserComposeCustomCollectionRoute
     * declares.
     */
    private val customCollectionId = savedStateHandle.requireCustomCollectionId()
    /**
     * The fallback matches the route's default, so the mode is the same whether or not the
     * argument was stored.
     */
    private val browserModeType = savedStateHandle.get<CatalogBrowserModeType>("browserModeType")
        ?: CatalogBrowserModeType.CATALOG_ITEM_SELECTION

    private val listModeFlow = settingsRepository.listModeFlow
    private val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
    /**
     * The repository flow serves only as a change signal. Each emission queries the DAO again, and
     * each row's restriction is computed with the fixed browserModeType.
     */
    private val customCollectionItemsFlow = customCollectionRepository.getAllCustomCollectionItemsFlow(customCollectionId)
        // Each change of the collection's items reloads them as directory rows.
        .map { customCollectionRepository.userDataDatabase.customCollectionDao().getCustomCollectionContentItems(customCollectionId) }
        .map { catalogDirectoryItems ->
            catalogDirectoryItems.map { catalogDirectoryItem ->
                CatalogDirectoryItemData(
                    catalogDirectoryItem = catalogDirectoryItem,
                    browserModeType = browserModeType,
                    isRestricted = catalogRepository.isRestricted(catalogDirectoryItem, browserModeType),
                )
            }
        }
    /**
     * Stays null until a row is selected in item selection mode, then holds that selection until
     * the screen reports that it has handled it.
     */
    private val resultFlow = MutableEventStateFlow<PopWithLocaleAndItemId?>(null)

    /**
     * Before the first emissions, the screen sees a null list mode and an empty item list.
     */
    val uiState = CatalogBrowserComposeCustomCollectionUiState(
        listModeFlow.stateInDefault(viewModelScope, null),
        dialogUiStateFlow,
        customCollectionItemsFlow.stateInDefault(viewModelScope, emptyList()),
        resultFlow,
        { catalogDirectoryItemData: CatalogDirectoryItemData ->
            when {
                // The restriction check runs before the mode check, so a restricted row opens the
                // dialog in every browse mode.
                catalogDirectoryItemData.isRestricted -> showMessageDialog(
                    dialogUiStateFlow = dialogUiStateFlow,
                    title = { stringResource(R.string.restricted_content_title) },
                    text = { stringResource(R.string.restricted_content_message) },
                )

                else -> when (browserModeType) {
                    // Only item selection mode produces a result. A tap in any other mode does
                    // nothing.
                    CatalogBrowserModeType.CATALOG_ITEM_SELECTION -> {
                        val itemId = catalogDirectoryItemData.catalogDirectoryItem.itemId
                        val locale = catalogDirectoryItemData.catalogDirectoryItem.locale
                        // A row that lacks either itemId or locale sends nothing, so the screen
                        // stays where it is.
                        if (itemId != null && locale != null) {
                            // The result asks navigation to pop back to the study plan wizard
                            // route and carries the chosen locale and item.
                            resultFlow.send(
                                PopWithLocaleAndItemId(
                                    localeAndItemId = LocaleAndItemId(itemId = itemId, locale = locale),
                                    popToRoute = StudyPlanWizardRoute.routeDefinition,
                                )
                            )
                        }
                    }

                    else -> Unit
                }
            }
        },
        { result: PopWithLocaleAndItemId ->
            result.popToRoute?.let { popBackStack(it, false) } ?: popBackStack(null, false)
            // The reset runs only after the pop has been requested. It receives the same result
            // the screen just handled.
            resultFlow.reset(result)
        },
    )
}
