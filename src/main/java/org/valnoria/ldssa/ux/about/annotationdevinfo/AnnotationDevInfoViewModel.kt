/*
 * Builds the annotation dev-info screen state from a required "annotationId" navigation argument,
 * turning the use case's text flow into a state flow for the UI. The same use case serves a second
 * path: showAnnotationInfo asks it again for one emission and pushes that text through an event
 * channel to the View-based screen.
 */
package org.valnoria.ldssa.ux.about.annotationdevinfo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valnoria.ldssa.util.stateInDefault
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.navigation.createSaveStateErrorMessage

@HiltViewModel
class AnnotationDevInfoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val annotationDevInfoUiStateUseCase: GetAnnotationDevInfoUiStateUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val uiState: AnnotationDevInfoUiState

    init {
        // The annotation id is a required navigation argument
        val annotationId = savedStateHandle.get<String>("annotationId")?.let { AnnotationId(it) }
            ?: throw IllegalArgumentException(createSaveStateErrorMessage("annotationId"))

        // The initial value is the empty string, so the screen shows nothing until the use case's
        // flow emits.
        uiState = AnnotationDevInfoUiState(
            annotationDevInfoUiStateUseCase(annotationId)
                .stateInDefault(viewModelScope, ""),
        )
    }

    /** The old View screen reads the report from these events. */
    val eventChannel = Channel<Event>(Channel.UNLIMITED)

    /** Sends the report of [annotationId] (the use case's text) to the old View screen. */
    fun showAnnotationInfo(annotationId: String) {
        viewModelScope.launch {
            // With unlimited capacity, send never suspends waiting for a reader, and first() takes
            // only the current report before it stops collecting.
            eventChannel.send(Event.AnnotationInfoLiveEvent(annotationDevInfoUiStateUseCase(AnnotationId(annotationId)).first()))
        }
    }

    sealed class Event {
        class AnnotationInfoLiveEvent(val info: String) : Event()
    }
}
