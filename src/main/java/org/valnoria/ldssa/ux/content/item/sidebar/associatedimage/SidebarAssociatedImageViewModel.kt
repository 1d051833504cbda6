/*
 * Loads one associated image for the sidebar and reports taps on it, passing results to the UI
 * through single-shot live events. setAssociatedImageData must run first, because it stores the
 * item id that onImageClicked later uses to look up the subitem URI. Both actions run in
 * viewModelScope, so they are cancelled when the view model is cleared.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedimage

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.ldssa.analytics.Analytics
import org.valnoria.ldssa.model.db.content.associatedimage.AssociatedImage
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.mobile.livedata.SingleLiveEvent

class SidebarAssociatedImageViewModel(
    private val contentRepository: ContentRepository,
    private val analyticsUtil: AnalyticsUtil
) : BaseViewModel<SidebarAssociatedImageViewModel.Event>() {
    sealed class Event

    /**
     * The nullable type lets a null result from the repository pass straight through to observers.
     */
    var displayAssociatedImageEvent = SingleLiveEvent<AssociatedImage?>()
    var openImageInImageActivityEvent = SingleLiveEvent<AssociatedImage>()

    private var currentItemId: String = ""

    fun setAssociatedImageData(itemId: String, subitemId: String, id: String) {
        currentItemId = itemId
        loadAssociatedImage(itemId, subitemId, id)
    }

    fun onImageClicked(associatedImage: AssociatedImage): Job = viewModelScope.launch {
        // A null URI becomes an empty string, so the analytics event is still logged and the image
        // still opens.
        val contentUri: String = contentRepository.getSubitemUri(currentItemId, associatedImage.subitemId) ?: ""
        analyticsUtil.logAssociatedContentViewed(Analytics.AssociatedContentViewed.Type.IMAGE, associatedImage.id, contentUri)
        openImageInImageActivityEvent.postValue(associatedImage)
    }

    private fun loadAssociatedImage(itemId: String, subitemId: String, id: String): Job = viewModelScope.launch {
        displayAssociatedImageEvent.postValue(contentRepository.getAssociatedImageByIdAndSubitemId(itemId, subitemId, id))
    }
}
