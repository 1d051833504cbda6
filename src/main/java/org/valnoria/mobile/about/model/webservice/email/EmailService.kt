package org.valnoria.mobile.about.model.webservice.email

import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.Json
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.valdaza.mobile.commons.network.ApiResponse
import org.valnoria.mobile.about.util.FeedbackService
import org.valnoria.mobile.about.work.FeedbackRequestDto
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Sends messages through the email service at [baseUrl], signing every request in with basic
 * authentication ([username], [password]).
 */
class EmailService(
    baseUrl: String,
    username: String,
    password: String,
) {
    private val feedbackService: FeedbackService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(
            OkHttpClient.Builder()
                .addInterceptor { chain ->
                    chain.proceed(
                        chain.request().newBuilder()
                            .header("Authorization", Credentials.basic(username, password))
                            .build()
                    )
                }
                .build()
        )
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(FeedbackService::class.java)

    /**
     * Posts one message: [attachmentRequest] to the attachments endpoint when it is given, else
     * [emailRequest] to the plain endpoint. A request that throws, or gets no 2xx response,
     * comes back as a Failure.
     */
    suspend fun postMessage(
        emailRequest: FeedbackRequestDto? = null,
        attachmentRequest: FeedbackRequestDto? = null,
    ): ApiResponse<Unit> = try {
        val response = when {
            attachmentRequest != null -> feedbackService.sendFeedbackWithAttachments(attachmentRequest)
            emailRequest != null -> feedbackService.sendFeedbackWithoutAttachments(emailRequest)
            else -> throw IllegalArgumentException("emailRequest or attachmentRequest required")
        }
        response.toApiResponse()
    } catch (e: Exception) {
        ApiResponse.Failure.Exception(e)
    }

    private fun Response<ResponseBody>.toApiResponse(): ApiResponse<Unit> {
        if (isSuccessful) return ApiResponse.Success(Unit)
        val message = "Error executing service call: ${raw().request.method} ${raw().request.url} (${code()})"
        // 403 and 480 are told apart before the 4xx range, as for the other web services.
        return when (code()) {
            403 -> ApiResponse.Failure.Error.Forbidden(message)
            480 -> ApiResponse.Failure.Error.NoToken(message)
            in 400..499 -> ApiResponse.Failure.Error.Client(message, errorBody()?.string())
            in 500..599 -> ApiResponse.Failure.Error.Server(message)
            else -> ApiResponse.Failure.Error.Unknown(HttpStatusCode.fromValue(code()), message)
        }
    }
}
