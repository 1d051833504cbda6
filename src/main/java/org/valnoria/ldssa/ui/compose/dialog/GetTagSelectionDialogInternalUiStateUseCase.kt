package org.valnoria.ldssa.ui.compose.dialog

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.repository.setTagSortTypeAsync
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagViewItem
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.type.TagSortType
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.mobile.ext.stateInDefault

/**
 * Builds the state of the tag selection dialog of one annotation: the tags matching the filter
 * text, in the stored sort order, with the annotation's own tags selected.
 */
class GetTagSelectionDialogInternalUiStateUseCase(
    private val annotationRepository: AnnotationRepository,
    private val settingsRepository: SettingsRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) {
    operator fun invoke(annotationId: AnnotationId, scope: CoroutineScope): TagSelectionDialogInternalUiState {
        val filterTextFlow = MutableStateFlow("")
        // The sort type is MOST_RECENT until the stored preference emits.
        val tagSortTypeFlow = settingsRepository.devicePreferenceDataSource.tagSortTypePref.flow
            .stateInDefault(scope, TagSortType.MOST_RECENT)
        // Counts the tag changes made here, so the list is read again after each one.
        val tagsChangedFlow = MutableStateFlow(0)

        val tagListFlow = combine(filterTextFlow.debounce(300L), tagSortTypeFlow, tagsChangedFlow) { filterText, tagSortType, _ ->
            annotationRepository.getTagAvailableList(annotationId, filterText, tagSortType)
        }.stateInDefault(scope, emptyList())
        val tagsForAnnotationFlow = tagListFlow
            .map { tags -> tags.filter { it.selected && !it.createTagCustomItem } }
            .stateInDefault(scope, emptyList())

        // Each change runs in the app scope on the IO dispatcher, so it completes even when the
        // dialog closes; the filter text is cleared afterwards.
        fun changeTags(block: suspend () -> Unit) {
            appScope.launch(ioDispatcher) {
                block()
                filterTextFlow.value = ""
                tagsChangedFlow.value++
            }
        }

        return TagSelectionDialogInternalUiState(
            filterTextFlow.asStateFlow(),
            tagSortTypeFlow,
            tagListFlow,
            tagsForAnnotationFlow,
            { text: String -> filterTextFlow.value = text },
            { tagSortType: TagSortType -> appScope.launch { settingsRepository.setTagSortTypeAsync(tagSortType) } },
            { tagId: TagId -> changeTags { annotationRepository.removeTagFromAnnotation(annotationId, tagId) } },
            { tagViewItem: TagViewItem ->
                changeTags {
                    annotationRepository.findOrCreateTag(tagViewItem.name)?.let { annotationRepository.addToTag(annotationId, it.id) }
                }
            },
            { tagId: TagId ->
                // A tap on a selected tag takes it off the annotation, on any other tag adds it.
                val selected = tagListFlow.value.any { it.tagId == tagId && it.selected }
                changeTags {
                    if (selected) annotationRepository.removeTagFromAnnotation(annotationId, tagId) else annotationRepository.addToTag(annotationId, tagId)
                }
            },
        )
    }
}
