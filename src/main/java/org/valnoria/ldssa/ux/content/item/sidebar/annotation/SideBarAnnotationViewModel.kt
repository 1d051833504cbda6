/*
 * Holds the state of the sidebar annotation screen. The screen supplies an annotation id and a
 * subitem id, and these select a repository query whose LiveData the screen observes. Menu
 * handlers read the annotation that is loaded at that moment and post it, or its id, to one-shot
 * events that the screen handles. Until an annotation has loaded, menu selections post nothing.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.annotation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.mobile.livedata.AbsentLiveData
import org.valnoria.mobile.livedata.SingleLiveEvent

class SideBarAnnotationViewModel(
    private val annotationRepository: AnnotationRepository
) : BaseViewModel<SideBarAnnotationViewModel.Event>() {
    /**
     * The current (annotationId, subitemId) key. Each new value replaces the source behind
     * annotationLiveData.
     */
    private val annotationData: MutableLiveData<Pair<String, String>> = MutableLiveData()

    val editAnnotationEvent = SingleLiveEvent<String>()
    val moveToNotebookEvent = SingleLiveEvent<String>()
    val shareAnnotationEvent = SingleLiveEvent<Annotation>()
    val deleteAnnotationEvent = SingleLiveEvent<Annotation>()

    /**
     * switchMap stops observing the previous repository LiveData and starts on the new one
     * whenever the key changes. A null key maps to AbsentLiveData and runs no query.
     */
    val annotationLiveData: LiveData<Annotation> = Transformations.switchMap(annotationData) {
        return@switchMap if (it == null) {
            AbsentLiveData.create<Annotation>()
        } else {
            loadAnnotation(it.first, it.second)
        }
    }

    fun setAnnotationData(annotationId: String, subitemId: String) {
        val value = Pair(annotationId, subitemId)
        // Pairs compare by value, so calling again with the same two ids leaves the key unchanged
        // and the query keeps running.
        if (value != annotationData.value) {
            annotationData.value = value
        }
    }

    private fun loadAnnotation(annotationId: String, subitemId: String): LiveData<Annotation> {
        return annotationRepository.getFullAnnotationForRelatedContentLiveData(annotationId, subitemId)
    }

    fun onEditMenuSelected() {
        // The switchMap result only updates while it has an active observer, so this value stays
        // null unless the screen is observing annotationLiveData.
        val annotation = annotationLiveData.value
        if (annotation != null) {
            // postValue hands the value to the main thread, so observers receive the id after this
            // method returns.
            editAnnotationEvent.postValue(annotation.id)
        }
    }

    fun onMoveToNotebookMenuSelected() {
        val annotation = annotationLiveData.value
        if (annotation != null) {
            moveToNotebookEvent.postValue(annotation.id)
        }
    }

    fun onShareMenuSelected() {
        val annotation = annotationLiveData.value
        if (annotation != null) {
            // Share and delete post the whole Annotation, while edit and move post only its id.
            shareAnnotationEvent.postValue(annotation)
        }
    }

    fun onDeleteMenuSelected() {
        val annotation = annotationLiveData.value
        if (annotation != null) {
            deleteAnnotationEvent.postValue(annotation)
        }
    }

    /**
     * Used as the type argument to BaseViewModel. No subclass of it appears in this file.
     */
    sealed class Event
}
