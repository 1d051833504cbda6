/*
 * A state flow holds the current source of annotations, and annotationList follows only the most
 * recent source set by setNotebookId or setTagText, exposed as LiveData. Nothing is emitted before
 * either setter runs. Reordering writes the new order back through the repository.
 */
package org.valnoria.ldssa.ux.annotations

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository

/**
 * The annotations of a notebook (in the notebook's order) or of a tag, for [AnnotationsFragment].
 */
class AnnotationsFragmentViewModel(
    private val annotationRepository: AnnotationRepository
) : ViewModel() {

    var scrollPosition: Int = 0

    private val annotationsFlow = MutableStateFlow<Flow<List<Annotation>>?>(null)

    /**
     * flatMapLatest stops collecting the old source when a new one is set, and filterNotNull skips
     * the initial null.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val annotationList: LiveData<List<Annotation>> = annotationsFlow.filterNotNull().flatMapLatest { it }.asLiveData()

    fun setNotebookId(notebookId: String) {
        annotationsFlow.value = annotationRepository.getAllByFolderIdFlow(FolderId(notebookId))
    }

    fun setTagText(tagText: String) {
        // A tag source emits one list and then completes.
        annotationsFlow.value = flow {
            val userDataDatabase = annotationRepository.userDataDatabase
            val tag = userDataDatabase.tagDao().findByTagName(tagText)
            // An unknown tag gives an empty list.
            val annotationIds = tag?.let { userDataDatabase.tagAnnotationDao().getOrder(it.id) }.orEmpty()
            // Ids whose annotation is not found are dropped and the tag's order is kept; for
            // example, [a, b, c] with b missing gives [a, c].
            emit(annotationIds.mapNotNull { annotationRepository.getFullAnnotationByAnnotationId(it) })
        }
    }

    fun updateNotebookAnnotationOrdering(notebookId: String, annotations: List<Annotation>) {
        viewModelScope.launch {
            // Only the ids are sent, in the list's current order.
            annotationRepository.updateFolderAnnotationOrdering(FolderId(notebookId), annotations.map { it.id })
        }
    }
}
