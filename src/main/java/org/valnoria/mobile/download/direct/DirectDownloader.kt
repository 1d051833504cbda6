package org.valnoria.mobile.download.direct

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.contentLength
import io.ktor.http.isSuccess
import io.ktor.utils.io.readAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import okio.FileSystem
import okio.Path
import okio.buffer

/**
 * A file to download: [downloadUrl] is written to [targetFile] in [fileSystem], sending [headers]
 * with the request.
 */
data class DirectDownloadRequest(
    val downloadUrl: String,
    val fileSystem: FileSystem = FileSystem.SYSTEM,
    val targetFile: Path,
    val headers: List<DirectDownloadHeader> = emptyList(),
)

/**
 * Outcome of a download: the HTTP status [code] and [message], or -1 and the error message when
 * no response was received.
 */
data class DirectDownloadResult(
    val success: Boolean,
    val code: Int,
    val message: String?,
)

/**
 * Downloads a file straight to storage with the given HttpClient (not through the system download
 * manager), reporting its progress in [progressFlow]. Setting [canceled] stops a running download,
 * which then ends unsuccessfully and leaves no partial file.
 */
class DirectDownloader {
    @Volatile
    var canceled: Boolean = false

    private val _progressFlow = MutableStateFlow<DirectDownloadProgress>(`DirectDownloadProgress$Enqueued`.INSTANCE)
    val progressFlow: StateFlow<DirectDownloadProgress> = _progressFlow.asStateFlow()

    suspend fun download(client: HttpClient, request: DirectDownloadRequest): DirectDownloadResult = withContext(Dispatchers.IO) {
        canceled = false
        _progressFlow.value = `DirectDownloadProgress$Enqueued`.INSTANCE
        val fileSystem = request.fileSystem
        val targetFile = request.targetFile
        try {
            client.prepareGet(request.downloadUrl) {
                request.headers.forEach { header(it.name, it.value) }
            }.execute { response ->
                if (!response.status.isSuccess()) {
                    return@execute DirectDownloadResult(false, response.status.value, response.status.description)
                }
                val contentLength = response.contentLength() ?: -1L
                val channel = response.bodyAsChannel()
                targetFile.parent?.let { fileSystem.createDirectories(it) }
                var totalBytesRead = 0L
                val buffer = ByteArray(BUFFER_SIZE)
                fileSystem.sink(targetFile).buffer().use { sink ->
                    while (!canceled) {
                        val read = channel.readAvailable(buffer, 0, buffer.size)
                        if (read < 0) break
                        if (read > 0) {
                            sink.write(buffer, 0, read)
                            totalBytesRead += read
                            _progressFlow.value = `DirectDownloadProgress$Downloading`(totalBytesRead, contentLength)
                        }
                    }
                }
                if (canceled) {
                    fileSystem.delete(targetFile)
                    DirectDownloadResult(false, response.status.value, "Download canceled")
                } else {
                    _progressFlow.value = `DirectDownloadProgress$DownloadComplete`()
                    DirectDownloadResult(true, response.status.value, response.status.description)
                }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to download [${request.downloadUrl}] -> [$targetFile]" }
            if (fileSystem.exists(targetFile)) fileSystem.delete(targetFile)
            DirectDownloadResult(false, -1, e.message)
        }
    }

    companion object {
        private const val BUFFER_SIZE = 8 * 1024
    }
}
