/*
 * Holds the event channel that LinksActivity listens on.
 */
package org.valnoria.ldssa.ux.annotations.links

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

@HiltViewModel
class LinksActivityViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _eventChannel = ViewModelChannel(this)
    val eventChannel: ViewModelChannel = _eventChannel

    sealed class Event {
        /**
         * Non-null items mean a result to return. Null means finish without one.
         */
        class Finished(val linkResultItems: List<LinkResult>?) : Event()
    }
}
