/*
 * Holds the tag-or-notebook selection for an annotations screen and derives a toolbar title and a
 * navigation trail from it. Callers push a selection through setAnnotationsData, and both
 * switchMap streams swap to fresh sources when it changes. A null selection yields absent data.
 */
package org.valnoria.ldssa.ux.annotations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import org.dbtools.android.room.RoomLiveData
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.ldssa.model.repository.NavigationRepository
import org.valnoria.ldssa.model.repository.NavigationTrailItem
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.mobile.livedata.AbsentLiveData

class AnnotationsActivityViewModel(
    private val annotationRepository: AnnotationRepository,
    private val navigationRepository: NavigationRepository
) : BaseViewModel<AnnotationsActivityViewModel.Event>() {

    var scrollPosition: Int = 0

    private val annotationListData = MutableLiveData<AnnotationsListData>()

    val toolbarTitle: LiveData<BaseActivity.ToolbarTitle> = annotationListData.switchMap { annotationListData ->
        if (annotationListData == null) {
            AbsentLiveData.create()
        } else {
            loadTitle(annotationListData)
        }
    }

    val navigationTrailList: LiveData<List<NavigationTrailItem>> = annotationListData.switchMap { annotationListData ->
        if (annotationListData == null) {
            AbsentLiveData.create()
        } else {
            loadNavigationTrail(annotationListData)
        }
    }

    fun setAnnotationsData(tagText: String, notebookId: String, languageId: Long) {
        val annotationsData = AnnotationsListData(tagText, notebookId, languageId)
        // Data-class equality skips reloads when the same selection arrives again, such as ("",
        // "n1", 1) twice, so neither switchMap restarts its source.
        if (annotationListData.value != annotationsData) {
            annotationListData.value = annotationsData
        }
    }

    private fun loadTitle(annotationListData: AnnotationsListData): LiveData<BaseActivity.ToolbarTitle> {
        return RoomLiveData.toLiveData {
            val tagText = annotationListData.tagText
            val notebookId = annotationListData.notebookId
            // An empty tagText means notebook mode: with tagText "" and notebookId "n1", the title
            // is n1's name, or "" if the lookup returns null, under R.string.notebooks.
            val isTag = tagText != ""

            // Tags show their own text; notebooks look up the notebook name
            val title = if (isTag) {
                tagText
            } else {
                annotationRepository.getNotebookName(notebookId) ?: ""
            }

            val titleRes = if (isTag) R.string.tags else R.string.notebooks

            BaseActivity.ToolbarTitle(title = title, titleRes = titleRes)
        }
    }

    private fun loadNavigationTrail(annotationListData: AnnotationsListData): LiveData<List<NavigationTrailItem>> {
        // Only languageId feeds the trail, yet any change of tag or notebook still re-requests it,
        // because the whole selection triggers the switchMap.
        return navigationRepository.getTrailForAnnotationsLiveData(annotationListData.languageId)
    }

    /**
     * The selection key compared in setAnnotationsData; all three fields take part in equality.
     */
    data class AnnotationsListData(
        val tagText: String = "",
        val notebookId: String = "",
        val languageId: Long = 0L
    )

    sealed class Event

}
