package org.valnoria.ldssa.shared.model.webservice.annotation

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.preparePut
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import okio.FileSystem
import okio.Path
import org.valdaza.mobile.commons.network.ApiResponse

class AnnotationService(private val httpClient: HttpClient) {
    /**
     * Uploads the JSON file as the request body and writes the reply body to tempQueryFilePath.
     * The file is opened before the try, so an error opening it reaches the caller. Errors during
     * the request come back as ApiResponse.Failure.Exception.
     */
    suspend fun putAnnotationsByVersion(fileSystem: FileSystem, file: Path, tempQueryFilePath: Path) =
        fileSystem.source(file).let { fileSource ->
            try {
                // The response can only be read inside execute, so it is saved to the file there.
                httpClient.preparePut(AnnotationSyncResource.AnnotationsByVersion()) {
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
     * Same flow as putAnnotationsByVersion, against the Sync resource.
     */
    suspend fun putSync(fileSystem: FileSystem, file: Path, tempQueryFilePath: Path) =
        fileSystem.source(file).let { fileSource ->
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
}
