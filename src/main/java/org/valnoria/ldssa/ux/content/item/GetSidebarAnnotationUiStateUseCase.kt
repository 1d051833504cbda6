/*
 * Builds the sidebar ui state for one annotation. The annotation comes from a live database flow,
 * loaded through annotatedStringUtil for the current theme. The content display settings come from
 * the settings repository. Both are held as state flows in the caller's scope. The state also
 * carries handlers that share the annotation, delete it or add a note to it. Share reads the
 * latest loaded value instead of reloading, and every launched job runs in the given scope, so
 * this work ends when that scope is cancelled.
 */
package org.valnoria.ldssa.ux.content.item

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.content.relatedcontentitem.RelatedContentItem
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.AnnotatedStringUtil
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.ux.content.item.sidebar.annotation.SidebarAnnotationUiState
import org.valnoria.mobile.navigation.NavRoute

/**
 * One annotation shown in the content sidebar, kept up to date with the database, with its share,
 * delete and note actions.
 */
class GetSidebarAnnotationUiStateUseCase(
    private val annotationRepository: AnnotationRepository,
    private val annotatedStringUtil: AnnotatedStringUtil,
    private val settingsRepository: SettingsRepository,
    private val shareUtil: ShareUtil,
) {
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(
        printUiStateFlow: MutableStateFlow<*>,
        subitemId: SubitemId?,
        annotationId: AnnotationId,
        darkTheme: Boolean,
        scope: CoroutineScope,
        navigate: (NavRoute) -> Unit,
        onNoteClick: (AnnotationId?, SubitemId?) -> Unit,
        onRelatedContentItemClick: (RelatedContentItem) -> Unit,
        onAssociatedTextClick: (RelatedContent.AssociatedText) -> Unit,
    ): SidebarAnnotationUiState {
        // Each database emission is mapped to the loaded annotation, or to null when the
        // repository emits null. Eagerly starts collecting at once, and the value stays null until
        // the first load finishes.
        val aidAnnotationFlow = annotationRepository.getFullAnnotationByAnnotationIdFlow(annotationId)
            .map { annotation -> annotation?.let { annotatedStringUtil.loadAidAnnotation(darkTheme, it, true) } }
            .stateIn(scope, SharingStarted.Eagerly, null)
        // Share uses the flow's current value, so a tap does nothing before the annotation has
        // loaded or after it becomes null. Add note passes this annotation id with the subitem id,
        // which may be null.
        return SidebarAnnotationUiState(
            aidAnnotationFlow = aidAnnotationFlow,
            contentDisplayOptionsFlow = settingsRepository.contentDisplaySettingsFlow.map { it as ContentDisplayOptionsSettings? }
                .stateIn(scope, SharingStarted.Eagerly, null),
            printUiStateFlow = printUiStateFlow,
            onRelatedContentClick = onRelatedContentItemClick,
            onShareMenuSelected = { context: Context ->
                scope.launch { aidAnnotationFlow.value?.annotation?.let { shareUtil.shareAnnotation(context, it) } }
            },
            onPrintClick = onAssociatedTextClick,
            onDeleteAnnotationClick = { scope.launch { annotationRepository.deleteAnnotation(annotationId) } },
            onAddNoteClick = { onNoteClick(annotationId, subitemId) },
        )
    }
}
