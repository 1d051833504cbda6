/*
 * Drives the tags screen: it keeps the selection, filter text, refresh flag and open dialog in
 * mutable state flows and hands them to the UI through one TagsUiState built at construction. The
 * tag list is queried again whenever the debounced filter text, the sort preference, the selection
 * or the tag table changes. Each callback either writes to these flows or launches a repository
 * call in viewModelScope. Create, merge, rename and delete go through dialogs placed in
 * dialogUiStateFlow and dismissed on confirm.
 */
package org.valnoria.ldssa.ux.annotations.tags

import android.app.Application
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.type.TagSortType
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.ux.annotations.tags.items.TagItemsRoute
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.navigation.createSaveStateErrorMessage
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

@HiltViewModel
class TagsViewModel @Inject constructor(
    private val application: Application,
    private val annotationRepository: AnnotationRepository,
    private val screensRepository: ScreensRepository,
    internal val settingsRepository: SettingsRepository,
    private val commonMenu: CommonMenu,
    private val workScheduler: WorkScheduler,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val appScope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {
    /**
     * Read from the navigation arguments; construction throws IllegalArgumentException when the
     * key is absent, so every route to this screen must carry it. saveScreenState also uses it to
     * rebuild the route.
     */
    val locale: LocaleIso3 =
        LocaleIso3(savedStateHandle[LOCALE] ?: throw IllegalArgumentException(createSaveStateErrorMessage(LOCALE)))

    /**
     * Null means no dialog is shown; every dialog built here clears it again through
     * dismissDialog.
     */
    internal val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
    /**
     * True only while the coroutine in onSync is between its two assignments.
     */
    private val refreshingFlow = MutableStateFlow(false)
    internal val filterTextFlow = MutableStateFlow("")
    /**
     * onTagClick and the create-tag confirm keep this list free of duplicates and in click order;
     * onTagsSelected replaces it as given.
     */
    private val selectedTagIdsFlow = MutableStateFlow<List<TagId>>(emptyList())

    /**
     * Built inside run so the derived flows stay local. The merge menu item reaches
     * uiState.onMergeClick only when clicked, and by then this property has been assigned.
     */
    val uiState: TagsUiState = run {
        val tagSortTypeFlow = settingsRepository.devicePreferenceDataSource.tagSortTypePref.flow

        // mapLatest drops a pending result when a newer selection arrives.
        val selectedCountFlow = selectedTagIdsFlow
            .mapLatest { it.size }

        // Looks up the tags for the current ids on every selection change; a newer selection
        // cancels a lookup still in progress.
        val selectedTagsFlow = selectedTagIdsFlow
            .mapLatest { tagIds -> annotationRepository.getTagsByIds(tagIds) }

        // combine emits only after all four sources have emitted once. The selection and the
        // tag-table flow are there only to trigger a new query, and their values are ignored.
        // Because of the debounce, typing "a", "ab", "abc" within 300 ms runs one query, for
        // "abc".
        val tagsFlow = combine(
            filterTextFlow.debounce(FILTER_TEXT_DEBOUNCE),
            tagSortTypeFlow,
            selectedTagIdsFlow,
            // emits whenever the tag table changes
            annotationRepository.getTagsFlow(),
        ) { filterText, tagSortType, _, _ ->
            annotationRepository.getTags(filterText, tagSortType)
        }

        // Initial values apply until the sources emit: no selection, MOST_RECENT sort, and null
        // tags, which keeps "not loaded yet" apart from an empty result.
        TagsUiState(
            selectedTagsFlow = selectedTagsFlow.stateInDefault(viewModelScope, emptyList()),
            dialogUiStateFlow = dialogUiStateFlow.asStateFlow(),
            refreshingFlow = refreshingFlow.asStateFlow(),
            filterTextFlow = filterTextFlow.asStateFlow(),
            tagSortTypeFlow = tagSortTypeFlow.stateInDefault(viewModelScope, TagSortType.MOST_RECENT),
            tagsFlow = tagsFlow.stateInDefault(viewModelScope, null),
            selectedCountFlow = selectedCountFlow.stateInDefault(viewModelScope, 0),

            onSync = {
                viewModelScope.launch {
                    // The flag covers only the scheduleSync call made here, and it is cleared as
                    // soon as that call returns.
                    refreshingFlow.value = true

                    workScheduler.scheduleSync()

                    refreshingFlow.value = false
                }
            },
            onFilterText = { value -> filterTextFlow.value = value },
            onTagSortTypeChange = { tagSortType ->
                viewModelScope.launch {
                    // Persisting the new sort makes tagSortTypeFlow emit, which reruns the tag
                    // query through the combine above.
                    settingsRepository.devicePreferenceDataSource.tagSortTypePref.setValue(tagSortType)
                }
            },
            onTagClick = { tagId ->
                selectedTagIdsFlow.update { selectedTags ->
                    if (selectedTags.contains(tagId)) {
                        // Clicking a selected tag removes it, so [a, b] with b clicked becomes
                        // [a].
                        selectedTags.filterNot { it == tagId }
                    } else {
                        // An unselected tag is appended, so [a, b] with c clicked becomes [a, b,
                        // c].
                        selectedTags.plus(tagId)
                    }
                }
            },
            onDeleteClick = { tagIds -> onDeleteMultipleClick(tagIds.toList()) },
            onAddTagClick = {
                dialogUiStateFlow.value = InputDialogUiState(
                    title = { stringResource(R.string.create_tag) },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
                    singleLine = true,
                    minLength = 1,
                    maxLength = 256,
                    onConfirm = { value ->
                        viewModelScope.launch {
                            // The tag is created or looked up by the entered name, and the
                            // returned id is added to the selection.
                            val tagId = annotationRepository.ensureTag(value)
                            // The membership check stops the id from being added twice if it is
                            // already selected.
                            selectedTagIdsFlow.update { if (tagId in it) it else it.plus(tagId) }
                        }
                        dismissDialog(dialogUiStateFlow)
                    },
                    onDismiss = { dismissDialog(dialogUiStateFlow) },
                    onDismissRequest = { dismissDialog(dialogUiStateFlow) },
                )
            },
            onMergeClick = { tagIds ->
                val mergeTagIds = tagIds.toList()
                dialogUiStateFlow.value = InputDialogUiState(
                    title = { stringResource(R.string.merged_tag_name) },
                    supportingText = { stringResource(R.string.merged_tag_name_prompt) },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
                    singleLine = true,
                    minLength = 1,
                    maxLength = 256,
                    onConfirm = { value ->
                        viewModelScope.launch {
                            // The merge runs in the background, while the selection is cleared and
                            // the dialog closed at once, without waiting for it to finish.
                            annotationRepository.mergeTags(value, mergeTagIds)
                        }
                        selectedTagIdsFlow.value = emptyList()
                        dismissDialog(dialogUiStateFlow)
                    },
                    onDismiss = { dismissDialog(dialogUiStateFlow) },
                    onDismissRequest = { dismissDialog(dialogUiStateFlow) },
                )
            },
            onTagsSelected = { tagIds -> selectedTagIdsFlow.value = tagIds },
            onClearSelection = {
                selectedTagIdsFlow.value = emptyList()
            },
            // app bar actions for the currently selected tags
            appBarMenuItemsFlow = selectedTagIdsFlow.mapLatest { selectedTagIds ->
                listOf(
                    AppBarMenuItem.OverflowMenuItem(
                        text = { stringResource(R.string.merge) },
                        onClick = { uiState.onMergeClick(selectedTagIds) },
                    ),
                    AppBarMenuItem.OverflowMenuItem(
                        text = { stringResource(R.string.delete) },
                        onClick = { onDeleteMultipleClick(selectedTagIds.toList()) },
                    ),
                )
            }.stateInDefault(viewModelScope, emptyList()),
            onTagItemClick = { tag -> navigate(TagItemsRoute.createRoute(tag.tagId)) },
            onRenameClick = { tag ->
                dialogUiStateFlow.value = InputDialogUiState(
                    title = { stringResource(R.string.rename) },
                    initialValue = { tag.name },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
                    singleLine = true,
                    minLength = 1,
                    maxLength = 256,
                    onConfirm = { value ->
                        viewModelScope.launch {
                            // The dialog closes before the rename completes; the list shows the
                            // new name once the tag table change reaches getTagsFlow.
                            annotationRepository.renameTag(tag.tagId, value)
                        }
                        dismissDialog(dialogUiStateFlow)
                    },
                    onDismiss = { dismissDialog(dialogUiStateFlow) },
                    onDismissRequest = { dismissDialog(dialogUiStateFlow) },
                )
            },
        )
    }

    /**
     * Saves the tags screen's title and route on the screen, in the app scope so the save still
     * finishes after this ViewModel is cleared.
     */
    fun saveScreenState(screenId: ScreenId) {
        appScope.launch(ioDispatcher) {
            // The saved route is rebuilt from the same locale that the constructor required.
            screensRepository.updateScreen(
                screenId,
                application.getString(R.string.tags),
                null,
                TagsRoute.createRoute(locale).value,
            )
        }
    }

    /**
     * Used both by onDeleteClick and by the app bar Delete item. Both callers pass a copied list,
     * so later selection changes do not alter which tags get deleted.
     */
    private fun onDeleteMultipleClick(tagIds: List<TagId>) {
        showMessageDialog(
            dialogUiStateFlow,
            title = { stringResource(R.string.delete_tags_title) },
            text = { stringResource(R.string.delete_tags_message) },
            confirmButtonText = { stringResource(R.string.delete) },
            onConfirm = {
                viewModelScope.launch {
                    // Deletion runs in the background. The selection is cleared right away so that
                    // ids of deleted tags do not stay selected.
                    annotationRepository.deleteTags(tagIds)
                }
                selectedTagIdsFlow.value = emptyList()
                dismissDialog(dialogUiStateFlow)
            },
            onDismiss = {},
        )
    }

    companion object {
        /**
         * Saved-state key that holds the screen's locale argument.
         */
        private const val LOCALE = "locale"
        /**
         * Debounce for the filter text, in milliseconds, applied before the tag query runs.
         */
        private const val FILTER_TEXT_DEBOUNCE = 300L
    }
}
