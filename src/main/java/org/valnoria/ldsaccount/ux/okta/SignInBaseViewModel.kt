/*
 * Passes one-off events of type T from the view model to its observer over a channel.
 */
package org.valnoria.ldsaccount.ux.okta

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

abstract class SignInBaseViewModel<T>(application: Application) : AndroidViewModel(application) {

    private val _eventChannel = Channel<T>()
    val eventChannel: ReceiveChannel<T> = _eventChannel

    /**
     * The channel is unbuffered, so send suspends until the event is received; it runs in
     * viewModelScope rather than blocking the caller.
     */
    protected fun sendEvent(event: T): Job = viewModelScope.launch {
        _eventChannel.send(event)
    }

    override fun onCleared() {
        _eventChannel.close()
        super.onCleared()
    }
}
