package org.valnoria.ldssa.util

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.FileSystem
import okio.Path

object WebServiceUtil {
    /** The content type of the JSON request bodies the web services upload. */
    val JSON_MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()
}

/**
 * A request body that streams the file at this path from [fileSystem] each time it is written, so
 * the file is read when the request is sent, not when the body is built.
 */
fun Path.asRequestBody(fileSystem: FileSystem, contentType: MediaType?): RequestBody {
    val path = this
    return object : RequestBody() {
        override fun contentType(): MediaType? = contentType

        override fun contentLength(): Long = fileSystem.metadata(path).size ?: -1L

        override fun writeTo(sink: BufferedSink) {
            fileSystem.source(path).use { source -> sink.writeAll(source) }
        }
    }
}
