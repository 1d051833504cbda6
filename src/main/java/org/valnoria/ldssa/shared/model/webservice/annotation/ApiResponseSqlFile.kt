package org.valnoria.ldssa.shared.model.webservice.annotation

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.utils.io.jvm.javaio.toInputStream
import okio.FileSystem
import okio.Path
import okio.source
import org.valdaza.mobile.commons.network.ApiResponse

/**
 * On success, streams the body of the reply into filePath (replacing the file) and gives a
 * Success holding filePath; otherwise the failure, sorted by status as the other web service calls
 * do (403, 480, other 4xx with the body text, 5xx, anything else).
 */
internal suspend fun HttpResponse.toApiResponseSqlFile(fileSystem: FileSystem, filePath: Path): ApiResponse<Path> {
    if (status.isSuccess()) {
        bodyAsChannel().toInputStream().source().use { body ->
            fileSystem.write(filePath) { writeAll(body) }
        }
        return ApiResponse.Success(filePath)
    }
    val message = "Error executing service call: ${request.method.value} ${request.url} ($status)"
    return when {
        status == HttpStatusCode.Forbidden -> ApiResponse.Failure.Error.Forbidden(message)
        status.value == 480 -> ApiResponse.Failure.Error.NoToken(message)
        status.value in 400..499 -> ApiResponse.Failure.Error.Client(message, bodyAsText())
        status.value in 500..599 -> ApiResponse.Failure.Error.Server(message)
        else -> ApiResponse.Failure.Error.Unknown(status, message)
    }
}
