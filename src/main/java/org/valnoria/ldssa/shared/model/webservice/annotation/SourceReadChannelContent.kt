/*
 * Wraps an okio Source as Ktor outgoing content; each readFrom call reads all that remains of the
 * source into memory and serves it as a byte channel.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel
import okio.Source
import okio.buffer

internal class SourceReadChannelContent(private val fileSource: Source) : OutgoingContent.ReadChannelContent() {
    override fun readFrom(): ByteReadChannel {
        return ByteReadChannel(fileSource.buffer().readByteArray())
    }
}
