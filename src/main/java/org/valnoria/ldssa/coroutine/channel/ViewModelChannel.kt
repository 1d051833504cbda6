/*
 * Lets a ViewModel send and receive through one object by delegating both channel interfaces to a
 * single inner Channel. sendAsync starts the send in viewModelScope, so callers need not suspend,
 * and clearing the ViewModel cancels any send that is still waiting.
 */
package org.valnoria.ldssa.coroutine.channel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.SelectClause1

class ViewModelChannel private constructor(
    private val viewModel: ViewModel,
    private val channel: Channel<Any?>,
) : ReceiveChannel<Any?> by channel, SendChannel<Any?> by channel {

    /**
     * Channel() with no capacity is a rendezvous channel, so each send waits for a matching
     * receive.
     */
    constructor(viewModel: ViewModel) : this(viewModel, Channel())

    override val isEmpty: Boolean
        get() = channel.isEmpty

    override val onReceiveCatching: SelectClause1<ChannelResult<Any?>>
        get() = channel.onReceiveCatching

    override fun cancel(cause: CancellationException?) {
        channel.cancel(cause)
    }

    override suspend fun send(element: Any?) = channel.send(element)

    fun sendAsync(element: Any?) {
        viewModel.viewModelScope.launch {
            send(element)
        }
    }

    /**
     * With no receiver waiting, this fails at once instead of suspending like sendAsync.
     */
    override fun trySend(element: Any?) = channel.trySend(element)

    override fun iterator() = channel.iterator()
}
