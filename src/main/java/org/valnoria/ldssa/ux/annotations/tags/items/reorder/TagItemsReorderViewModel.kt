/*
 * Backs the reorder screen: reads tagId and scrollPosition from the navigation arguments and
 * builds one TagItemsReorderUiState. It uses the same tagNameFlow and tagAidAnnotationsFlow
 * helpers as TagItemsViewModel. A new order goes back to the repository through saveOrder.
 */
package org.valnoria.ldssa.ux.annotations.tags.items.reorder

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.AnnotatedStringUtil
import org.valnoria.ldssa.ux.annotations.tags.items.tagAidAnnotationsFlow
import org.valnoria.ldssa.ux.annotations.tags.items.tagNameFlow
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.navigation.createSaveStateErrorMessage

/**
 * Reordering the annotations of one tag (TagItemsReorderRoute); the new order is saved to the tag.
 */
class TagItemsReorderViewModel(
    private val application: Application,
    private val annotationRepository: AnnotationRepository,
    private val screensRepository: ScreensRepository,
    settingsRepository: SettingsRepository,
    private val analyticsUtil: AnalyticsUtil,
    private val annotatedStringUtil: AnnotatedStringUtil,
    private val commonMenu: CommonMenu,
    private val ioDispatcher: CoroutineDispatcher,
    externalScope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {
    private val appScope: CoroutineScope = externalScope

    /**
     * A missing tagId argument throws IllegalArgumentException while the view model is built.
     */
    private val tagId: TagId = requireNotNull(savedStateHandle.get<String>("tagId")?.let { TagId(it) }) {
        createSaveStateErrorMessage("tagId")
    }

    /**
     * scrollPositionFlow follows the saved-state entry, which holds the route argument or 0 when
     * absent. The list starts null until the first load. ArrayList(annotationIds) copies the ids,
     * so later changes to the caller's list do not reach the write, and each call launches its own
     * write.
     */
    val uiState = TagItemsReorderUiState(
        toolbarTitleFlow = tagNameFlow(annotationRepository, tagId).stateInDefault(viewModelScope, ""),
        scrollPositionFlow = savedStateHandle.getStateFlow("scrollPosition", 0),
        aidAnnotationsFlow = tagAidAnnotationsFlow(annotationRepository, annotatedStringUtil, tagId).stateInDefault(viewModelScope, null),
        saveOrder = { annotationIds: List<AnnotationId> ->
            // appScope, so the order is saved even when the screen closes right after the drop
            appScope.launch(ioDispatcher) { annotationRepository.updateTagAnnotationOrdering(tagId, ArrayList(annotationIds)) }
        },
    )
}
