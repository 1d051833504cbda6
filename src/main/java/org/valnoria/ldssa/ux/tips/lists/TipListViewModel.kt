/*
 * Shows welcome tips grouped under version headers, plus a navigation trail, both keyed by one
 * language id. Setting that id, from the device-language lookup started at construction or from
 * setTipListData, makes both switchMap streams load data for it. Until an id is set, both streams
 * emit nothing. Tapping a tip looks up the welcome tip ids for the device language and posts them
 * with the tapped id as a one-shot event.
 */
package org.valnoria.ldssa.ux.tips.lists

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.dbtools.android.room.RoomLiveData
import org.valnoria.ldssa.model.db.tips.tip.TipListItem
import org.valnoria.ldssa.model.db.types.TipType
import org.valnoria.ldssa.model.repository.NavigationRepository
import org.valnoria.ldssa.model.repository.NavigationTrailItem
import org.valnoria.ldssa.model.repository.TipsRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.ldssa.util.TipsUtil
import org.valnoria.mobile.livedata.AbsentLiveData
import org.valnoria.mobile.livedata.SingleLiveEvent
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class TipListViewModel(
    internal val languageRepository: LanguageRepository,
    private val navigationRepository: NavigationRepository,
    private val tipsRepository: TipsRepository,
    private val tipsUtil: TipsUtil
) : BaseViewModel<TipListViewModel.Event?>() {

    /**
     * A null id maps both streams below to AbsentLiveData, and each new id replaces the previous
     * source.
     */
    private val languageId = MutableLiveData<Long?>()
    val onShowTipEvent = SingleLiveEvent<Pair<Long, List<Long>?>>()

    var scrollPosition = 0

    val navBarInfo: LiveData<List<NavigationTrailItem>> = languageId.switchMap {
        it?.let { getNavigationTrail(it) } ?: AbsentLiveData.create()
    }

    val tipsList: LiveData<List<ListItemWithHeader<TipListItem, String>>> = languageId.switchMap {
        it?.let { loadTipList(it) } ?: AbsentLiveData.create()
    }

    sealed class Event

    init {
        loadLanguageId()
    }

    fun setTipListData(languageId: Long) {
        this.languageId.value = languageId
    }

    /**
     * The lookup runs on IO, and the result is applied on Main because MutableLiveData.value may
     * only be set on the main thread.
     */
    private fun loadLanguageId(): Job = viewModelScope.launch(Dispatchers.Main) {
        val deviceLanguageId = withContext(Dispatchers.IO) {
            languageRepository.getDeviceLanguageId()
        }
        setTipListData(deviceLanguageId)
    }

    private fun loadTipList(languageId: Long): LiveData<List<ListItemWithHeader<TipListItem, String>>> {
        val tipListItemsLiveData: LiveData<List<TipListItem>> = tipsRepository.getWelcomeTipsLiveData(languageId)
        return tipListItemsLiveData.map { list: List<TipListItem> ->
            val result: MutableList<ListItemWithHeader<TipListItem, String>> = java.util.ArrayList()
            // For version ids 5, 5, 7 the result is header(5), tip, tip, header(7), tip. A null
            // version name adds no header but still marks that version as seen.
            var lastVersionId: Long? = null
            for (item in list) {
                // insert a version header each time the version changes
                val versionId = item.versionId
                if (lastVersionId != versionId) {
                    lastVersionId = versionId
                    val versionName = item.versionName
                    // Header rows carry a null item.
                    if (versionName != null) result.add(ListItemWithHeader(null, versionName, 2))
                }
                result.add(ListItemWithHeader(item))
            }
            result
        }
    }

    fun onTipClicked(tipListItem: TipListItem): Job {
        return viewModelScope.launch {
            // This reads the device language again instead of the current languageId value, so the
            // filter ignores any id passed to setTipListData.
            val languageId = languageRepository.getDeviceLanguageId()
            val tipType = tipType
            val tipsFilter = tipsUtil.getTipIds(languageId, tipType)
            onShowTipEvent.postValue(Pair(tipListItem.id, tipsFilter))
        }
    }

    private fun getNavigationTrail(languageId: Long): LiveData<List<NavigationTrailItem>> {
        return RoomLiveData.toLiveData {
            navigationRepository.getDefaultTrail(languageId)
        }
    }

    /**
     * Always WELCOME, so clicks and the loaded list both use welcome tips.
     */
    private val tipType: TipType
        get() = TipType.WELCOME
}
