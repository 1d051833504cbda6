/*
 * Posts a stored feedback DTO to one of two email endpoints chosen by kind, using a
 * caller-supplied HttpClient and returning the raw response.
 */
package org.valnoria.mobile.about.model.webservice.email

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import org.valnoria.mobile.about.work.FeedbackRequestDto

class EmailServicePostMessage2(
    private val feedbackDto: FeedbackRequestDto,
    private val kind: Int) {
    suspend operator fun invoke(client: HttpClient): HttpResponse {
        // Only kind 0 goes to /sendAdHoc; any other value, such as 1 or -1, goes to
        // /sendAdHoc/attachments.
        return when(kind) {
            0 -> client.post(EmailResource.Message()) {
                setBody(feedbackDto)
            }
            else -> client.post(EmailResource.MessageWithAttachment()) {
                setBody(feedbackDto)
            }
        }
    }
}
