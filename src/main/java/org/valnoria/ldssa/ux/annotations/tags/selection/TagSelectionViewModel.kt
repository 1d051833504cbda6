/*
 * Lets the user attach tags to or detach tags from one annotation, whose id is read from saved
 * navigation state, and keeps the filter and sort choice for the tag list. Tag changes run in
 * viewModelScope, and each one then triggers an analytics event on the longer-lived appScope. The
 * sort type is loaded once from device preferences when the view model is built, and afterwards
 * changes only through setSortType.
 */
package org.valnoria.ldssa.ux.annotations.tags.selection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.analytics.AnalyticsAnnotationChangeType
import org.valnoria.ldssa.analytics.AnalyticsAnnotationType
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.TagId
import org.valnoria.ldssa.model.prefs.type.TagSortType
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.ldssa.model.repository.SettingsRepository
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.mobile.navigation.createSaveStateErrorMessage

class TagSelectionViewModel(
    internal val annotationRepository: AnnotationRepository,
    internal val settingsRepository: SettingsRepository,
    private val analyticsUtil: AnalyticsUtil,
    internal val analytics: DefaultAnalytics,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Throws IllegalArgumentException with the saved-state error message if "annotationId" is
     * absent, so the view model cannot exist without an annotation.
     */
    val annotationId: AnnotationId = requireNotNull(savedStateHandle.get<String>("annotationId")?.let { AnnotationId(it) }) {
        createSaveStateErrorMessage("annotationId")
    }

    // initial sort type is read synchronously from the stored preference
    internal val tagSelectionFilterFlow = runBlocking {
        // Filter text always starts empty; only the sort type is restored from preferences.
        MutableStateFlow(
            TagSelectionFilter(
                filterText = "",
                sortType = settingsRepository.devicePreferenceDataSource.tagSortTypePref.flow.first()
            )
        )
    }

    fun addTag(tagId: TagId) {
        viewModelScope.launch {
            addTagInternal(tagId)
        }
    }

    fun addTagByName(name: String) {
        viewModelScope.launch {
            // The name is trimmed before lookup; if findOrCreateTag returns null, no tag is added
            // and no analytics event is logged.
            annotationRepository.findOrCreateTag(name.trim())?.let { tag ->
                addTagInternal(tag.id)
            }
        }
    }

    private suspend fun addTagInternal(tagId: TagId) {
        annotationRepository.addToTag(annotationId, tagId)
        // Logged only after addToTag returns, so a failed add throws before any CREATE event.
        logAnalytics(annotationId, AnalyticsAnnotationChangeType.CREATE)
    }

    fun removeTag(tagId: TagId) {
        viewModelScope.launch {
            removeTagInternal(tagId)
        }
    }

    private suspend fun removeTagInternal(tagId: TagId) {
        annotationRepository.removeTagFromAnnotation(annotationId, tagId)
        logAnalytics(annotationId, AnalyticsAnnotationChangeType.DELETE)
    }

    private fun logAnalytics(annotationId: AnnotationId, analyticsAnnotationChangeType: AnalyticsAnnotationChangeType) {
        // Launched on appScope rather than viewModelScope so logging can still finish after the
        // screen's view model is cleared.
        appScope.launch(ioDispatcher) {
            // Either lookup returning null ends the launch silently without logging.
            val subitemId = annotationRepository.getSubitemIdByAnnotationId(annotationId) ?: return@launch
            val locale = annotationRepository.getLocaleByAnnotationId(annotationId) ?: return@launch
            analyticsUtil.logContentAnnotatedSubItem(locale, subitemId, AnalyticsAnnotationType.TAG, analyticsAnnotationChangeType)
        }
    }

    fun setSortType(tagSortType: TagSortType) {
        // Stores the preference asynchronously while the in-memory flow updates at once, so the
        // list re-sorts without waiting for the write.
        settingsRepository.setTagSortTypeAsync(tagSortType)
        // copy keeps the current filterText and replaces only the sort type.
        tagSelectionFilterFlow.value = tagSelectionFilterFlow.value.copy(sortType = tagSortType)
    }

    data class TagSelectionFilter(
        val filterText: String,
        val sortType: TagSortType
    )
}
