/*
 * Sends a feedback email as a background WorkManager job, taking every value from the worker's
 * input Data. doWork first stops retrying after enough attempts and requires the credentials and
 * base URL. It then decodes the attachment list from JSON and turns each attachment into a string
 * by its mime type. The message fields and the name-to-content map go into one FeedbackRequestDto,
 * which EmailService posts. A success deletes the generated app data file, and a failure asks
 * WorkManager to retry.
 */
package org.valnoria.mobile.about.work

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlinx.serialization.json.Json
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.message
import org.valnoria.mobile.about.model.webservice.email.EmailService
import org.valnoria.mobile.about.util.Attachment
import org.valnoria.mobile.about.util.MimeTypeUtil

class FeedbackWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    /**
     * These keys are the names callers must use when they build the worker's input Data; a missing
     * optional key becomes an empty string.
     */
    companion object {
        const val KEY_USERNAME = "KEY_USERNAME"
        const val KEY_PASSWORD = "KEY_PASSWORD"
        const val KEY_BASE_URL = "KEY_BASE_URL"
        const val KEY_ATTACHMENTS = "KEY_ATTACHMENTS"
        const val KEY_EMAIL = "KEY_EMAIL"
        const val KEY_FROM_ADDRESS = "KEY_FROM_ADDRESS"
        const val KEY_BOUNCE_BACK = "KEY_BOUNCE_BACK"
        const val KEY_REPLY_TO = "KEY_REPLY_TO"
        const val KEY_SUBJECT = "KEY_SUBJECT"
        const val KEY_TEXT = "KEY_TEXT"
        const val KEY_HTML = "KEY_HTML"
        const val KEY_FROM_PERSONAL = "KEY_FROM_PERSONAL"
        const val KEY_SENDER_ADDRESS = "KEY_SENDER_ADDRESS"
        const val KEY_SENDER_PERSONAL = "KEY_SENDER_PERSONAL"

        /**
         * This copies the default Json configuration but parses leniently, and it is used only to
         * decode the attachment list.
         */
        val json = Json(Json.Default) {
            prettyPrint = false
            isLenient = true
        }
    }

    override suspend fun doWork(): Result {
        val attachmentsJson = inputData.getString(KEY_ATTACHMENTS)
        // runAttemptCount starts at 0, so runs 0 through 7 try to send, and the ninth run (count
        // 8) fails without sending.
        if (runAttemptCount >= 8) {
            return Result.failure()
        }

        // A missing or blank value makes require throw before any attachment is read or any
        // request is sent.
        val username = inputData.getString(KEY_USERNAME) ?: ""
        require(username.isNotBlank()) { "username required for FeedbackWorker" }
        val password = inputData.getString(KEY_PASSWORD) ?: ""
        require(password.isNotBlank()) { "password required for FeedbackWorker" }
        val baseUrl = inputData.getString(KEY_BASE_URL) ?: ""
        require(baseUrl.isNotBlank()) { "baseUrl required for FeedbackWorker" }

        // When the key is absent, the input decodes as an empty list, which later selects the
        // plain emailRequest call.
        val attachments: List<Attachment> = json.decodeFromString(attachmentsJson ?: "[]")
        // The map is keyed by attachment name, so two attachments with the same name keep only the
        // later value.
        val attachmentMap = mutableMapOf<String, String>()
        attachments.forEach {
            val name = it.name
            val uriString = it.fileProviderUri
            val mimeTypeUtil = MimeTypeUtil(applicationContext.contentResolver)
            // The detected mime type decides the encoding: zip bytes and images become base64,
            // plain text goes in as-is, and anything else becomes an empty string.
            val mimeType = mimeTypeUtil.getMimeType(uriString)
            val attachmentValue = when (mimeType) {
                "application/zip" -> {
                    // A null stream from the resolver gives an empty value instead of an error.
                    applicationContext.contentResolver.openInputStream(uriString.toUri())?.use {
                        val result = it.readBytes()
                        val base64 = Base64.encodeToString(result, Base64.DEFAULT)
                        base64
                    } ?: ""
                }

                "image/png" -> {
                    encodeImage(uriString, Bitmap.CompressFormat.PNG)
                }

                "image/jpeg" -> {
                    encodeImage(uriString, Bitmap.CompressFormat.JPEG)
                }

                "text/plain" -> {
                    applicationContext.contentResolver.openInputStream(uriString.toUri())?.use {
                        it.reader().readText()
                    } ?: ""
                }

                else -> {
                    // An unsupported attachment is still put in the map with an empty value, so
                    // the map is non-empty and the attachment endpoint is used.
                    Logger.e { "Unsupported attachment for mime type: ${mimeTypeUtil.getMimeType(uriString)} for uri: $uriString" }
                    ""
                }
            }

            attachmentMap.put(name, attachmentValue)
        }

        val requesterEmail = inputData.getString(KEY_EMAIL) ?: ""
        val messageFrom = inputData.getString(KEY_FROM_ADDRESS) ?: ""
        val bounceBack = inputData.getString(KEY_BOUNCE_BACK) ?: ""
        val messageReplyTo = inputData.getString(KEY_REPLY_TO) ?: ""
        val messageSubject = inputData.getString(KEY_SUBJECT) ?: ""
        val messageText = inputData.getString(KEY_TEXT) ?: ""
        val messageHtml = inputData.getString(KEY_HTML) ?: ""
        val fromPersonal = inputData.getString(KEY_FROM_PERSONAL) ?: ""
        val senderAddress = inputData.getString(KEY_SENDER_ADDRESS) ?: ""
        val senderPersonal = inputData.getString(KEY_SENDER_PERSONAL) ?: ""

        val requestDto = FeedbackRequestDto(
            email = requesterEmail,
            fromAddress = messageFrom,
            bounceBack = bounceBack,
            replyTo = messageReplyTo,
            subject = messageSubject,
            html = messageHtml,
            text = messageText,
            fromPersonal = fromPersonal,
            attachments = attachmentMap,
            senderAddress = senderAddress,
            senderPersonal = senderPersonal,
        )
        val emailService = EmailService(
            inputData.getString(KEY_BASE_URL) ?: "",
            inputData.getString(KEY_USERNAME) ?: "",
            inputData.getString(KEY_PASSWORD) ?: "",
        )
        // Only a request with no attachments at all goes through the emailRequest parameter.
        val response = if (attachmentMap.isEmpty()) {
            emailService.postMessage(emailRequest = requestDto)
        } else {
            emailService.postMessage(attachmentRequest = requestDto)
        }

        return when (response) {
            is ApiResponse.Success -> {
                // the generated app data file is no longer needed once it has been sent
                attachments.forEach { attachment ->
                    if (attachment.name == "app_data.txt") {
                        // Deletion uses fileUri, not the fileProviderUri that was read, and it is
                        // skipped when fileUri is null; toFile accepts only file-scheme URIs.
                        attachment.fileUri?.let {
                            it.toUri()?.let { uri ->
                                uri.toFile().delete()
                            }
                        }
                    }
                }

                Result.success()
            }

            is ApiResponse.Failure -> {
                // The failure message is logged, and the retry is counted by the attempt check at
                // the top of doWork.
                Logger.e { "FeedbackWorker: Failed to send feedback (${response.message()})" }
                Result.retry()
            }
        }
    }

    /**
     * encodeImage decodes the stream into a Bitmap and re-encodes it at quality 100 in the given
     * format (PNG ignores the quality value). It returns the bytes as Base64.DEFAULT text, which
     * includes line breaks, so the result is a fresh re-encoding rather than the original file
     * bytes.
     */
    @Throws(IOException::class)
    fun encodeImage(uriString: String, compressFormat: Bitmap.CompressFormat): String {
        val bitmap = applicationContext.contentResolver.openInputStream(uriString.toUri()).use { BitmapFactory.decodeStream(it) }
        val resultFile = ByteArrayOutputStream().use {
            bitmap.compress(compressFormat, 100, it)
            it.toByteArray()
        }
        val base64 = Base64.encodeToString(resultFile, Base64.DEFAULT)
        return base64
    }
}
