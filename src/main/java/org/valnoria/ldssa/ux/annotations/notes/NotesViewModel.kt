/*
 * Holds the notes screen's state: the tab and scroll positions, the navigation trail for the
 * current language, and a new-notebook event. setNotesData must be called first; until then
 * navBarInfo emits nothing. Each new language id switches navBarInfo to a fresh trail query.
 */
package org.valnoria.ldssa.ux.annotations.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import org.dbtools.android.room.RoomLiveData
import org.valnoria.ldssa.model.repository.NavigationRepository
import org.valnoria.ldssa.model.repository.NavigationTrailItem
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.mobile.livedata.AbsentLiveData
import org.valnoria.mobile.livedata.EmptySingleLiveEvent

class NotesViewModel(
    private val navigationRepository: NavigationRepository
) :
    BaseViewModel<Unit>() {

    var scrollPosition = 0
    var selectedTabIndex = 0
    private val languageId: MutableLiveData<Long> = MutableLiveData()

    val newNotebookEvent: EmptySingleLiveEvent = EmptySingleLiveEvent()

    /**
     * switchMap drops the previous trail source when the language changes. A null id yields an
     * absent source instead of a query.
     */
    val navBarInfo: LiveData<List<NavigationTrailItem>> =
        languageId.switchMap { id ->
            if (id == null) {
                AbsentLiveData.create()
            } else {
                getNavigationTrail(id)
            }
        }

    private fun getNavigationTrail(languageId: Long): LiveData<List<NavigationTrailItem>> =
        RoomLiveData.toLiveData { navigationRepository.getDefaultTrail(languageId) }

    fun setNotesData(languageId: Long) {
        this.languageId.value = languageId
    }

    fun onNewClick() {
        newNotebookEvent.postCall()
    }
}
