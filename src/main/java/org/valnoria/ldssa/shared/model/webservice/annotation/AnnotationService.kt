/*
 * Issues the annotation sync and sharing calls through a Ktor client with typed resources, and
 * turns every outcome into an ApiResponse. The two upload methods stream a local file as the JSON
 * body and pass the response to a helper that writes it to a temp query file. The sharing methods
 * go through the private call wrapper, which maps the status and any thrown error. The file source
 * is opened and closed around each upload, so the body must be sent before use returns.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.delete
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.preparePut
import io.ktor.client.plugins.resources.put
import io.ktor.client.statement.HttpResponse
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import okio.FileSystem
import okio.Path
import okio.use
import org.valdaza.mobile.commons.network.ApiResponse
import org.valnoria.ldssa.shared.model.domain.ShareKey
import org.valnoria.ldssa.shared.model.domain.SharedWithMeId
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.PlaylistsDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.SharedKeyDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.SharedWithMeRequestDataDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.SharedWithMeResponseDataDto

class AnnotationService(private val httpClient: HttpClient) {
    /**
     * The source is opened here and read fully when the body is sent inside execute. use closes it
     * once the response handler has finished.
     */
    suspend fun putAnnotationsByVersion(fileSystem: FileSystem, file: Path, tempQueryFilePath: Path) =
        fileSystem.source(file).use { fileSource ->
            try {
                // With preparePut plus execute, the response stays open only inside the handler,
                // so the body must be consumed there rather than returned.
                httpClient.preparePut(AnnotationSyncResource.AnnotationsByVersion()) {
                    contentType(ContentType.Application.Json)
                    setBody(SourceReadChannelContent(fileSource))
                }.execute { response ->
                    // the response is stored in the temp query file
                    response.toApiResponseSqlFile(fileSystem, tempQueryFilePath)
                }
            } catch (e: Throwable) {
                // Any throw while sending or in the response handler becomes an Exception result.
                // A failure opening the file happens in source(), outside this try, and
                // propagates.
                ApiResponse.Failure.Exception(e)
            }
        }

    /**
     * Same flow as putAnnotationsByVersion, differing only in the Sync resource.
     */
    suspend fun putSync(fileSystem: FileSystem, file: Path, tempQueryFilePath: Path) =
        fileSystem.source(file).use { fileSource ->
            try {
                httpClient.preparePut(AnnotationSyncResource.Sync()) {
                    contentType(ContentType.Application.Json)
                    setBody(SourceReadChannelContent(fileSource))
                }.execute { response ->
                    // the response is stored in the temp query file
                    response.toApiResponseSqlFile(fileSystem, tempQueryFilePath)
                }
            } catch (e: Throwable) {
                ApiResponse.Failure.Exception(e)
            }
        }

    /**
     * The share key of a playlist, made by the server on first request.
     */
    suspend fun createPlaylistShareKey(playlistId: String): ApiResponse<SharedKeyDto> =
        call({ httpClient.get(AnnotationSyncResource.SharedKey(playlistId)) }) { it.body() }

    /**
     * The playlist that a share key names, for a preview before subscribing.
     */
    suspend fun getSharedPlaylistPreview(shareKey: ShareKey): ApiResponse<PlaylistsDto> =
        call({ httpClient.get(AnnotationSyncResource.SharedPlaylist(shareKey.value)) }) { it.body() }

    /**
     * Stores shared-with-me items; the server returns the stored items.
     */
    suspend fun updateSharedWithMe(sharedWithMeRequestData: SharedWithMeRequestDataDto): ApiResponse<SharedWithMeResponseDataDto> =
        call({
            httpClient.put(AnnotationSyncResource.PutSharedWithMe(returnData = true)) {
                contentType(ContentType.Application.Json)
                setBody(sharedWithMeRequestData)
            }
        }) { it.body() }

    /**
     * Removes shared-with-me items from the server.
     */
    suspend fun purge(sharedWithMeIds: List<SharedWithMeId>): ApiResponse<Unit> =
        call({ httpClient.delete(AnnotationSyncResource.SharedWithMe(sharedWithMeIds.map { it.value })) }) { }

    /**
     * A non-2xx status is an Error, and anything thrown while requesting or decoding is an
     * Exception.
     */
    private suspend fun <T> call(request: suspend () -> HttpResponse, onSuccess: suspend (HttpResponse) -> T): ApiResponse<T> =
        try {
            val response = request()
            if (response.status.isSuccess()) {
                ApiResponse.Success(onSuccess(response))
            } else {
                // For example, a 404 yields Error.Unknown carrying that status and a message with
                // the request URL, and the body is never read.
                ApiResponse.Failure.Error.Unknown(response.status, "Error executing service call: ${response.call.request.url} (${response.status})")
            }
        } catch (throwable: Throwable) {
            // Covers network failures in request() and decoding failures in onSuccess, such as
            // body() meeting JSON that does not fit T.
            ApiResponse.Failure.Exception(throwable)
        }
}
