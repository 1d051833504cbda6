/*
 * Routes ViewPager2 page-change events to behaviour chosen by classId, and mCallbacks holds a
 * different object in each mode. Mode 0 treats mCallbacks as a list and forwards all three events
 * to each callback in order. Mode 1 treats it as an IdentityResponseObject and calls
 * updateFragmentMaxLifecycle(false). Any other mode treats it as a ContentFragment; on selection
 * it pushes the new subitem into the content and sidebar view models, trims stored scroll
 * positions and restarts the analytics job.
 */
package androidx.viewpager2.widget

import androidx.annotation.Px
import androidx.lifecycle.viewModelScope
import com.adobe.marketing.mobile.identity.IdentityResponseObject
import java.util.ConcurrentModificationException
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.ux.content.item.ContentFragment
import org.valnoria.ldssa.ux.content.item.ContentViewModelLogContentAnalytics
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarViewModel.SidebarScreenType

/**
 * mCallbacks is untyped because its real type depends on classId; a mismatch throws a
 * ClassCastException at the first event that casts it.
 */
class CompositeOnPageChangeCallback(val mCallbacks: Any, val classId: Int) : ViewPager2.OnPageChangeCallback() {
    /**
     * The no-argument form builds the list-dispatching mode 0 with an empty list of initial
     * capacity 3.
     */
    constructor() : this(ArrayList<ViewPager2.OnPageChangeCallback>(3), 0)

    override fun onPageScrolled(position: Int, positionOffset: Float, @Px positionOffsetPixels: Int) {
        when (classId) {
            0 ->{
            // Only mode 0 reacts to scrolling; every other mode ignores this event.
            try {
                val iterator = (mCallbacks as ArrayList<ViewPager2.OnPageChangeCallback>).iterator()
                while (iterator.hasNext()) {
                    iterator.next().onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            } catch (exception: ConcurrentModificationException) {
                // Adding or removing a callback while this loop runs makes the list iterator
                // throw, and that is rethrown as IllegalStateException with the original as cause.
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", exception)
            }
            }
            else ->{
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (classId) {
            0 ->{
            try {
                val iterator = (mCallbacks as ArrayList<ViewPager2.OnPageChangeCallback>).iterator()
                while (iterator.hasNext()) {
                    iterator.next().onPageSelected(position)
                }
            } catch (exception: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", exception)
            }
            }
            1 ->{
            (mCallbacks as IdentityResponseObject).updateFragmentMaxLifecycle(false)
            }
            else ->{
                val contentFragment = mCallbacks as ContentFragment
                // Null when the adapter or its items are missing or position is outside the list;
                // then only the last page position is saved below.
                val subitemId: SubitemId? = contentFragment.adapter?.items?.getOrNull(position)?.subitemId
                if (subitemId != null) {
                    val contentViewModel = contentFragment.viewModel
                    val selectedSubitemIdFlow = contentViewModel._selectedSubitemIdFlow
                    // Reselecting the same subitem skips this block, so scroll positions are not
                    // reset and analytics is not restarted.
                    if (selectedSubitemIdFlow.value != subitemId) {
                        selectedSubitemIdFlow.value = subitemId
                        val contentData = contentViewModel._contentDataFlow.value
                        if (contentData != null) {
                            val subitemDisplayDataList = contentData.subitemDisplayDataList
                            val iterator2 = subitemDisplayDataList.iterator()
                            // Linear search that leaves index at -1 when the id is absent; for ids
                            // [A, B, C] and subitemId C, index ends at 2.
                            var index = 0
                            while (true) {
                                if (!iterator2.hasNext()) {
                                    index = -1
                                    break
                                }
                                if (iterator2.next().subitemId == subitemId) {
                                    break
                                }
                                index++
                            }
                            if (index != -1) {
                                // Keep scroll positions only for the selected page and its direct neighbours
                                val build = buildSet {
                                    // Bounds checks keep the neighbours inside the list: at index
                                    // 0 of three entries the set is {first, second}, and at index
                                    // 2 it is {second, third}.
                                    if (index > 0) {
                                        add(subitemDisplayDataList.get(index - 1).subitemId)
                                    }
                                    add(subitemId)
                                    if (index < subitemDisplayDataList.size - 1) {
                                        add(subitemDisplayDataList.get(index + 1).subitemId)
                                    }
                                }
                                val musicXmlScrollPositions = contentViewModel.musicXmlScrollPositions
                                val keys = musicXmlScrollPositions.keys
                                // Stale keys are gathered first and written afterwards, so the map
                                // is not modified while its key set is being iterated.
                                val arrayList = ArrayList<SubitemId>()
                                val iterator3 = keys.iterator()
                                while (iterator3.hasNext()) {
                                    val key = iterator3.next()
                                    if (!build.contains(key)) {
                                        arrayList.add(key)
                                    }
                                }
                                val iterator4 = arrayList.iterator()
                                while (iterator4.hasNext()) {
                                    val value2 = iterator4.next()
                                    // Positions outside the kept set are reset to 0 both in memory
                                    // and in the saved state, under a key built from the subitem
                                    // id's value.
                                    musicXmlScrollPositions.put(value2, 0)
                                    contentViewModel.savedStateHandle["musicXmlScrollPosition${value2.value}"] = 0
                                }
                            }
                        }
                        // The job for the previous selection is cancelled before a new one is
                        // launched and stored in its place.
                        val logContentAnalyticsJob = contentViewModel.logContentAnalyticsJob
                        if (logContentAnalyticsJob != null) {
                            logContentAnalyticsJob.cancel(null)
                        }
                        contentViewModel.logContentAnalyticsJob = contentViewModel.viewModelScope.launch(
                            block = ContentViewModelLogContentAnalytics(
                                contentViewModel,
                                subitemId
                            )
                        )
                    }
                    // The sidebar is updated even when the subitem did not change; it switches to
                    // related content and clears the top visible paragraph.
                    val sidebarViewModel = contentFragment.sidebarViewModel
                    sidebarViewModel.currentSubitemIdFlow.value = subitemId
                    sidebarViewModel.currentSidebarScreenTypeFlow.value = SidebarScreenType.RELATED_CONTENT
                    sidebarViewModel.topVisibleParagraphAidDataFlow.value = null
                }
                // Runs on every selection, including when no subitem was found for position.
                contentFragment.viewModel.savedStateHandle["lastPagePosition"] = position
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (classId) {
            0 ->{
            try {
                val iterator = (mCallbacks as ArrayList<ViewPager2.OnPageChangeCallback>).iterator()
                while (iterator.hasNext()) {
                    iterator.next().onPageScrollStateChanged(state)
                }
            } catch (exception: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", exception)
            }
            }
            // Mode 1 repeats the same lifecycle update on every scroll-state change, not only on
            // selection.
            1 ->{
            (mCallbacks as IdentityResponseObject).updateFragmentMaxLifecycle(false)
            }
            else ->{
            }
        }
    }
}
