package org.valnoria.ldssa.ux.annotations.allannotations

import androidx.paging.PagingData
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.ui.compose.PrintData
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

/**
 * State of the all-annotations list: the open dialog, a pending print request, the paged list
 * items and the display settings their cards use, with the overflow menu of an annotation
 * (given a callback that prints it) and the list's callbacks.
 */
data class AllAnnotationsUiState(
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
    val printUiStateFlow: StateFlow<PrintData?>,
    val combinedFlow: StateFlow<PagingData<out Any>>,
    val contentDisplaySettingsFlow: StateFlow<ContentDisplayOptionsSettings?>,
    val getOverflowMenuAction: (annotation: Annotation, onPrintClick: () -> Unit) -> List<OverflowMenuItem.MenuItem>,
    val onPrint: (title: String, content: String) -> Unit,
    val onNavigateToView: (NavRoute) -> Unit,
    val onNavigateToSettings: () -> Unit,
    val onNavigateToEditNotebook: (AnnotationId) -> Unit,
    val onNavigateToEditTag: (TagId) -> Unit,
    val onCreateNewTag: (AnnotationId) -> Unit,
    val onRemoveTag: (AnnotationId, TagId) -> Unit,
    val onOpenAnnotation: (Annotation) -> Unit,
    val onNavigateUp: () -> Unit,
)
