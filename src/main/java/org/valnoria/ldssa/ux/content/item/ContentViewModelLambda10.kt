/*
 * Handles two-argument callbacks for a ContentViewModel, picking the branch by classId and casting
 * the untyped arguments to the types that branch expects. Branch 0 recomputes the state of the
 * floating action buttons from a scroll report. The others launch suspend blocks or publish print
 * data. A wrong argument type throws ClassCastException at the cast.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.lifecycle.viewModelScope
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.ui.compose.PrintData
import org.valnoria.ldssa.ux.main.`MainViewModel$startupSetupScreen$1`

class ContentViewModelLambda10 constructor(
    private val model: ContentViewModel,
    private val classId: Int,
) : Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        when (classId) {
            0 -> {
                val subitemId = p1 as SubitemId
                val position = p2 as Int
                val showSearchAssistantFlow = model.showSearchAssistantFlow
                val currentScrollPositionFlow = model.currentScrollPositionFlow
                // Scroll reports with position -1, or for a subitem other than the selected one,
                // are ignored and leave all state unchanged.
                if (position != -1 && subitemId == model.selectedSubitemIdFlow.value) {
                    // Expand when the position moved back up, or when the previous position was 0
                    val expandFab = !(position >= (currentScrollPositionFlow.value as Number).toInt() &&
                        (currentScrollPositionFlow.value as Number).toInt() != 0)
                    // Must be written only after expandFab has compared against the previous
                    // position. For example, previous 10 and new 7 expands, previous 3 and new 8
                    // does not, and previous 0 with any new position expands.
                    currentScrollPositionFlow.value = position
                    // The media button shows only near the top and only when no search matches are
                    // on screen: position 4 shows it, 5 hides it.
                    val mediaFabVisible = !model.currentScreenSearchMatchesVisible && position < 5
                    // While the search assistant is shown, the media button shrinks to SMALL so
                    // both buttons fit.
                    val mediaFabType = if (showSearchAssistantFlow.value as Boolean) {
                        `ContentViewModel$MediaFabType`.SMALL
                    } else {
                        `ContentViewModel$MediaFabType`.DEFAULT
                    }
                    model.mediaFabStateFlow.value = `ContentViewModel$MediaFabState`(mediaFabVisible, mediaFabType)
                    model.searchAssistantFabStateFlow.value = `ContentViewModel$SearchAssistantFabState`(
                        showSearchAssistantFlow.value as Boolean,
                        model.showSearchAssistantToolTipFlow.value as Boolean,
                        if (expandFab) {
                            `ContentViewModel$SearchAssistantFabType`.EXPANDED
                        } else {
                            `ContentViewModel$SearchAssistantFabType`.DEFAULT
                        },
                    )
                    model.showFab(true)
                }
            }
            1 -> {
                val e = p1 as String
                val id = p2 as String
                // Branch 1 passes the model first, and branches 2 and 3 pass the string first; the
                // two orders are not interchangeable.
                model.viewModelScope.launchBlock(`MainViewModel$startupSetupScreen$1`(model, id, e, null, 2))
            }
            2 -> {
                val id = p1 as LocaleIso3
                val e = p2 as String
                model.viewModelScope.launchBlock(`MainViewModel$startupSetupScreen$1`(e, model, id, null, 5))
            }
            3 -> {
                val id = p1 as LocaleIso3
                val e = p2 as String
                // Same block and argument order as branch 2.
                model.viewModelScope.launchBlock(`MainViewModel$startupSetupScreen$1`(e, model, id, null, 5))
            }
            4 -> {
                val id = p1 as AnnotationId
                val tagId = p2 as TagId
                // Started on appScope with the IO dispatcher, so the work runs off the main thread
                // and is not cancelled along with viewModelScope.
                model.appScope.launchBlock(`MainViewModel$startupSetupScreen$1`(model, id, tagId, null, 4), model.ioDispatcher)
            }
            else -> {
                val str = p1 as String
                val value = p2 as String
                // The two strings go into PrintData unchanged, together with a model-bound
                // callback.
                model.printUiStateFlow.value = PrintData(str, value, `ContentViewModel$$ExternalSyntheticLambda7`(model, 6))
            }
        }
    }
}
