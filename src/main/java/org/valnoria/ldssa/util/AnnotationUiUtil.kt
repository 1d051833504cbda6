package org.valnoria.ldssa.util

import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.FileSystem
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.util.CitationUtil
import org.valnoria.ldssa.util.annotations.HighlightUtil
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

/**
 * Annotation actions that need the user: the delete confirmation, and the delete itself.
 */
class AnnotationUiUtil(
    private val annotationRepository: AnnotationRepository,
    private val catalogRepository: CatalogRepository,
    private val citationUtil: CitationUtil,
    private val highlightUtil: HighlightUtil,
    private val fileSystem: FileSystem,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) {

    /**
     * Shows the delete confirmation in the screen's dialog state. Confirming deletes the annotation;
     * any way of closing the dialog clears the state.
     */
    fun promptDeleteAnnotation(
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        annotationId: AnnotationId,
        onDeleted: () -> Unit = {},
    ) {
        dialogUiStateFlow.value = MessageDialogUiState(
            title = { stringResource(R.string.delete_annotation_title) },
            text = { stringResource(R.string.delete_annotation_message) },
            confirmButtonText = { stringResource(R.string.delete) },
            onConfirm = {
                dialogUiStateFlow.value = null
                deleteAnnotation(annotationId, onDeleted)
            },
            onDismiss = { dialogUiStateFlow.value = null },
            onDismissRequest = { dialogUiStateFlow.value = null },
        )
    }

    /**
     * Deletes in the app scope, so the delete finishes even when the screen goes away. onDeleted
     * runs on the main thread once the annotation is gone.
     */
    fun deleteAnnotation(annotationId: AnnotationId, onDeleted: () -> Unit = {}) {
        appScope.launch(ioDispatcher) {
            annotationRepository.deleteAnnotation(annotationId)
            withContext(Dispatchers.Main) { onDeleted() }
        }
    }
}
