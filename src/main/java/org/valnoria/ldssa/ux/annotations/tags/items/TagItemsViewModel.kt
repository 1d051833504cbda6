/*
 * Backs the tag items screen: reads the tag id from the navigation arguments and builds one
 * TagItemsUiState whose flows and callbacks the screen uses directly. The title and annotation
 * list come from tagNameFlow and tagAidAnnotationsFlow, turned into state flows in viewModelScope.
 * Clicks become navigate calls through the ViewModelNav delegate, or repository writes.
 */
package org.valnoria.ldssa.ux.annotations.tags.items

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.AnnotatedStringUtil
import org.valnoria.ldssa.ux.annotations.singleannotation.SingleAnnotationRoute
import org.valnoria.ldssa.ux.annotations.tags.items.reorder.TagItemsReorderRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.navigation.createSaveStateErrorMessage
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * The annotations of one tag (TagItemsRoute): open one, remove it from the tag, or reorder them.
 */
class TagItemsViewModel(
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
     * Reads the string argument declared by TagItemsRoute; if it is missing, construction fails
     * with IllegalArgumentException carrying createSaveStateErrorMessage's text.
     */
    private val tagId: TagId = requireNotNull(savedStateHandle.get<String>("tagId")?.let { TagId(it) }) {
        createSaveStateErrorMessage("tagId")
    }

    /**
     * Starts null; commonMenu gets this mutable flow so card menu actions can set a dialog, while
     * the screen sees it only as a StateFlow.
     */
    private val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    /**
     * Built during construction, so tagId must already be set; it is, because property
     * initialisers run in declaration order. The title starts as an empty string and the list as
     * null, which the screen shows as a blank box until the first list arrives.
     */
    val uiState = TagItemsUiState(
        dialogUiStateFlow = dialogUiStateFlow,
        toolbarTitleFlow = tagNameFlow(annotationRepository, tagId).stateInDefault(viewModelScope, ""),
        aidAnnotationsFlow = tagAidAnnotationsFlow(annotationRepository, annotatedStringUtil, tagId).stateInDefault(viewModelScope, null),
        menuIconItemsForAnnotation = { annotation -> commonMenu.getAidAnnotationCardMenuIconItems(application, viewModelScope, dialogUiStateFlow, annotation) },
        onAnnotationClick = { annotationId: AnnotationId -> navigate(SingleAnnotationRoute.createRoute(annotationId, null), false) },
        onRemoveFromTagClick = { annotationId: AnnotationId ->
            // appScope, so the removal completes even when the screen closes first
            appScope.launch(ioDispatcher) { annotationRepository.removeTagFromAnnotation(annotationId, tagId) }
        },
        onReorderClick = { scrollPosition: Int -> navigate(TagItemsReorderRoute.createRoute(tagId, scrollPosition), false) },
    )
}
