package org.valnoria.mobile.coroutine.channel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * An implementation of SendChannel and ReceiveChannel in Kotlinx Coroutines that
 * receives a ViewModel instance on construction that allows usage of the ViewModel's CoroutineScope.
 */
class ViewModelChannel private constructor(
	private val viewModel: ViewModel,
	private val channel: Channel<Any?>,
) : SendChannel<Any?> by channel, ReceiveChannel<Any?> by channel {

	/**
	 * Channel() is a rendezvous channel, so send suspends until a receiver takes the element.
	 */
	constructor(viewModel: ViewModel) : this(viewModel, Channel())

	/**
	 * The caller does not suspend. A send still pending is cancelled when the ViewModel's scope is
	 * cleared. Returns the launched Job.
	 */
	fun sendAsync(element: Any?) = viewModel.viewModelScope.launch { channel.send(element) }

	override val onReceiveCatching
		get() = channel.onReceiveCatching

	override suspend fun send(element: Any?) = channel.send(element)

	override fun trySend(element: Any?) = channel.trySend(element)

	override fun cancel(cause: CancellationException?) {
		channel.cancel(cause)
	}

	override fun iterator() = channel.iterator()

}
