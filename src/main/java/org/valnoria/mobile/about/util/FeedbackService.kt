/*
 * Retrofit declarations that post a feedback request DTO as the body, either to a path without
 * attachments or to an attachments path. Both suspend and return the raw response.
 */
package org.valnoria.mobile.about.util

import okhttp3.ResponseBody

import org.valnoria.mobile.about.work.FeedbackRequestDto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface FeedbackService {
    @POST("v2.0/rest/sendAdHoc")
    suspend fun sendFeedbackWithoutAttachments(@Body dtoFeedbackRequest: FeedbackRequestDto): Response<ResponseBody>

    @POST("v2.0/rest/sendAdHoc/attachments")
    suspend fun sendFeedbackWithAttachments(@Body dtoFeedbackRequest: FeedbackRequestDto): Response<ResponseBody>
}
