/*
 * Lets the user put a set of items, passed in as navigation arguments, into a custom collection,
 * either one already listed or a new one named through an input dialog. The item ids and locale
 * are read once from SavedStateHandle when the view model is built. The UI state combines
 * repository flows with two local flows: the dialog flow, which the add-collection handler opens
 * and the dialog callbacks close, and the nav bar flow, which is filled in during init. Each path
 * writes to the repository on the IO dispatcher and then pops the back stack.
 */
package org.valnoria.ldssa.ux.customcollection.selectcollection

import org.valnoria.ldssa.util.stateInDefault
import android.app.Application

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject
import org.valnoria.ldssa.inject.AppScope
import org.valnoria.ldssa.inject.IoDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.ldssa.ext.requireLocale

@HiltViewModel
class SelectCustomCollectionViewModel @Inject constructor(
    private val application: Application,
    private val customCollectionRepository: CustomCollectionRepository,
    settingsRepository: SettingsRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @AppScope externalScope: CoroutineScope,
    savedStateHandle: SavedStateHandle
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {
    private val appScope: CoroutineScope = externalScope

    val locale: LocaleIso3 = savedStateHandle.requireLocale("locale")
    /**
     * Fixed for the life of the view model, so every later click adds these same ids.
     */
    private val itemIds = savedStateHandle.getItemIds()

    private val navBarInfoFlow = MutableStateFlow<NavBarInfo?>(null)
    private val dialogUiStateFlow = MutableStateFlow<InputDialogUiState?>(null)

    /**
     * The arguments are positional, in this order: dialog, nav bar, collections, list mode, click
     * handler and add-collection handler. The list flows start at null until the repositories
     * emit. The click handler ignores its String argument.
     */
    val uiState = SelectCustomCollectionUiState(
        dialogUiStateFlow.asStateFlow(),
        navBarInfoFlow.asStateFlow(),
        customCollectionRepository.getAllCustomCollectionsFlow()
            .stateInDefault(viewModelScope, null),
        settingsRepository.listModeFlow
            .stateInDefault(viewModelScope, null),
        { _: String, collectionId: CustomCollectionId -> onCollectionClick(collectionId) },
        {
            // A non-null value shows the dialog, and dismissDialog on the same flow hides it
            // again.
            dialogUiStateFlow.value = InputDialogUiState(
                title = { stringResource(id = R.string.add_collection) },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
                onDismissRequest = {
                    dismissDialog(dialogUiStateFlow)
                },
                onDismiss = {
                    dismissDialog(dialogUiStateFlow)
                },
                onConfirm = { submittedText ->
                    viewModelScope.launch(ioDispatcher) {
                        // Here itemId holds the value returned by createCustomCollection, and the
                        // next line passes it as the target collection. The collection must exist
                        // before items are added, which is why these two calls run in order.
                        val itemId = customCollectionRepository.createCustomCollection(submittedText)
                        customCollectionRepository.addItemsToCollection(itemId, locale, itemIds)
                        // The back stack is popped only after both writes finish. The dialog is
                        // dismissed right after launch and does not wait for them.
                        popBackStack()
                    }
                    dismissDialog(dialogUiStateFlow)
                }
            )
        },
    )

    private fun onCollectionClick(collectionId: CustomCollectionId) {
        viewModelScope.launch(ioDispatcher) {
            customCollectionRepository.addItemsToCollection(collectionId, locale, itemIds)
            // The pop runs only after the items have been added, so the previous screen sees the
            // updated collection.
            popBackStack()
        }
    }

    /**
     * The title is set inside a coroutine, so navBarInfoFlow is null until it runs.
     */
    init {
        viewModelScope.launch(ioDispatcher) {
            navBarInfoFlow.value = NavBarInfo(application.getString(R.string.custom_collections), null, null)
        }
    }

    /**
     * Keeps the order of the list. An empty list gives no items, and a missing argument throws.
     */
    private fun SavedStateHandle.getItemIds() = get<List<String>>("itemIds")
        ?.map { ItemId(it) }
        ?: throw IllegalArgumentException("Required value was null.")
}
