package org.valdaza.mobile.commons.network

import io.ktor.http.HttpStatusCode

/**
 * Result of a web service call: the body on success, else the kind of failure.
 */
sealed interface ApiResponse<out T> {
    data class Success<out T>(val data: T) : ApiResponse<T>

    sealed interface Failure : ApiResponse<Nothing> {
        sealed interface Error : Failure {
            val message: String?

            /** A 4xx response other than 403 and 480; [details] holds the response body. */
            data class Client(override val message: String?, val details: String? = null) : Error

            data class Forbidden(override val message: String?) : Error

            /** HTTP 480: the request carried no (valid) token. */
            data class NoToken(override val message: String?) : Error

            data class Server(override val message: String?) : Error

            data class Unknown(val status: HttpStatusCode, override val message: String?) : Error
        }

        data class Exception(val throwable: Throwable) : Failure {
            val message: String? = throwable.message
        }
    }
}

/**
 * Like [ApiResponse], with the ETag and Last-Modified headers of a successful response; a 304 (Not
 * Modified) response is a Success with a null body.
 */
sealed interface CacheApiResponse<out T> {
    data class Success<out T>(val body: T?, val etag: String?, val lastModified: String?) : CacheApiResponse<T> {
        val data: T? get() = body
    }

    sealed interface Failure : CacheApiResponse<Nothing> {
        sealed interface Error : Failure {
            val message: String?

            data class Client(override val message: String?, val details: String? = null) : Error

            data class Forbidden(override val message: String?) : Error

            data class NoToken(override val message: String?) : Error

            data class Server(override val message: String?) : Error

            data class Unknown(val status: HttpStatusCode, override val message: String?) : Error
        }

        data class Exception(val throwable: Throwable) : Failure {
            val message: String? = throwable.message
        }
    }
}

/**
 * The failure's message, or its description when it has none; never null.
 */
fun ApiResponse.Failure.message(): String = when (this) {
    is ApiResponse.Failure.Error -> this.message ?: this.toString()
    is ApiResponse.Failure.Exception -> this.message ?: this.toString()
}

fun CacheApiResponse.Failure.message(): String = when (this) {
    is CacheApiResponse.Failure.Error -> this.message ?: this.toString()
    is CacheApiResponse.Failure.Exception -> this.message ?: this.toString()
}
