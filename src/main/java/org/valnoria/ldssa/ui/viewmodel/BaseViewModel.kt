/*
 * Gives view models a one-shot event stream: subclasses feed it with sendEvent and the UI drains
 * it from eventChannel.
 */
package org.valnoria.ldssa.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

abstract class BaseViewModel<T> : ViewModel() {

    /**
     * Unbuffered, so each send suspends in viewModelScope until a receiver takes the event.
     */
    private val _eventChannel = Channel<T>()
    val eventChannel: ReceiveChannel<T> = _eventChannel

    fun sendEvent(event: T): Job = viewModelScope.launch { _eventChannel.send(event) }

    override fun onCleared() {
        _eventChannel.close()
        super.onCleared()
    }
}
