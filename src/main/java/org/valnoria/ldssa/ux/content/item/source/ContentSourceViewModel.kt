/*
 * Backs the content source screen: it reads itemId and subitemId from the saved state, loads that
 * subitem's content on the IO dispatcher, normalizes its HTML with Jsoup and publishes it through
 * a flow that starts as null. The UI state wraps this flow together with a copy action that puts
 * the current HTML on the clipboard.
 */
package org.valnoria.ldssa.ux.content.item.source

import android.app.Application

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import io.ktor.http.copyTextToClipboard

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.jsoup.Jsoup
import org.valnoria.ldssa.ext.requireItemId
import org.valnoria.ldssa.ext.requireSubitemId
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

@HiltViewModel
class ContentSourceViewModel @Inject constructor(
    private val application: Application,
    private val contentRepository: ContentRepository,
    private val ioDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    private val itemId = savedStateHandle.requireItemId()
    private val subitemId = savedStateHandle.requireSubitemId()

    private val contentFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    val uiState: ContentSourceUiState = ContentSourceUiState(
        itemId,
        subitemId,
        contentFlow,
        {
            viewModelScope.launch {
                copyContentToClipboard()
            }
        },
    )

    init {
        viewModelScope.launch(ioDispatcher) {
            val content = contentRepository.getContentBySubitemId(itemId, subitemId)
            // Missing content or missing HTML becomes an empty string, so the flow receives the
            // markup of an empty parsed document instead of staying null.
            contentFlow.value = Jsoup.parse(content?.contentHtml.orEmpty()).html()
        }
    }

    private suspend fun copyContentToClipboard() {
        // first() on a state flow returns its current value at once, so a copy made before loading
        // finishes finds null and copies nothing.
        contentFlow.first()?.let {
            application.copyTextToClipboard(it)
        }
    }
}
