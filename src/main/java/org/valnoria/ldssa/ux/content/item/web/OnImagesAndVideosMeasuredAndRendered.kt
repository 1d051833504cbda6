package org.valnoria.ldssa.ux.content.item.web

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * After images and videos have been measured and rendered,
 * create the study plan overlay and load the subitem topics
 */
internal fun ContentItemWebViewModel.onImagesAndVideosMeasuredAndRendered() {
    createStudyPlanOverlay()

    // The overlay is created on the caller's thread, while topic loading runs on
    // defaultDispatcher.
    viewModelScope.launch(defaultDispatcher) {
        loadContentSubitemTopics()
    }
}
