/*
 * Fetches the extra feedback HTML from GLFeedbackUtil in viewModelScope and hands it to the
 * activity once through feedbackDataReadyEvent. Clearing the ViewModel cancels the job.
 */
package org.valnoria.ldssa.ux.about.feedback

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.ldssa.util.GLFeedbackUtil
import org.valnoria.mobile.livedata.SingleLiveEvent

class FeedbackViewModel(
    private val GLFeedbackUtil: GLFeedbackUtil
) : BaseViewModel<FeedbackViewModel.Event>() {

    val feedbackDataReadyEvent: SingleLiveEvent<String> = SingleLiveEvent()

    fun loadFeedbackHtml(): Job = viewModelScope.launch {
        feedbackDataReadyEvent.postValue(GLFeedbackUtil.feedbackHtml())
    }

    sealed class Event
}
