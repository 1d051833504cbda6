/*
 * Copies each chunk read from a source channel into two destination channels concurrently through
 * one pooled buffer, and passes any source failure on by cancelling all three channels.
 */
@file:JvmName("ByteChannelsSplitKt")

package io.ktor.util

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.pool.ByteArrayPool
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.writeFully
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.split(
    channel: ByteReadChannel,
    channel1: ByteChannel,
    channel2: ByteChannel
) {
    val buffer = ByteArrayPool.borrow()
    try {
        while (!channel.isClosedForRead) {
            val read = channel.readAvailable(buffer)
            // Nothing read (or end of input): check the channel state again
            if (read <= 0) continue
            // Both writes must finish before the next read, because they share the buffer that the
            // next read overwrites.
            listOf(
                async { channel2.writeFully(buffer, 0, read) },
                async { channel1.writeFully(buffer, 0, read) },
            ).awaitAll()
        }

        // A source closed with a cause rethrows it, so the catch below cancels both destinations.
        channel.closedCause?.let { throw it }
    } catch (cause: Throwable) {
        channel.cancel(cause)
        channel2.cancel(cause)
        channel1.cancel(cause)
    } finally {
        // The borrowed buffer goes back to the pool on every exit path.
        ByteArrayPool.recycle(buffer)
        channel2.close()
        channel1.close()
    }
}
