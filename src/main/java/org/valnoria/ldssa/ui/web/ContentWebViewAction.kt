/*
 * Wraps one of four actions on a ContentWebView in a callable object, chosen by classId: 0 returns
 * the study plan callout child or null, 1 closes find-on-page through the view model's scope, 2
 * moves find forward, and any other id moves it backward.
 */
package org.valnoria.ldssa.ui.web

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R

internal class ContentWebViewAction(private val view: ContentWebView, private val classId: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                view.findViewById<View>(R.id.studyPlanCallout)
            }

            1 -> {
                view.contentWebViewModel?.let { viewModel ->
                    viewModel.viewModelScope.launch {
                        viewModel.uiState.closeFindOnPage()
                    }
                }
                Unit
            }

            2 -> {
                view.findNext(true)
                Unit
            }

            else -> {
                view.findNext(false)
                Unit
            }
        }
    }
}
