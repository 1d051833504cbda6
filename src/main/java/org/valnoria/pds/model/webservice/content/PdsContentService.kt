/*
 * Runs the content endpoints synchronously, reusing the http client, logging interceptor and Gson
 * converter from PdsBaseService. The Retrofit implementation is built lazily on first use. An
 * added interceptor rewrites the fixed base url on each request, replacing its prefix with the
 * lane's contentBaseUrl, which is read anew for every request. loadContentText delegates to the
 * base executeRequest. File load and upload execute their Call directly, log failures with Timber
 * and report them to the caller as null or false.
 */
package org.valnoria.pds.model.webservice.content

import java.io.File
import java.io.IOException
import java.io.InputStream

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.Response

import org.valnoria.ldsaccount.wam.WamAccountInterceptor
import org.valnoria.pds.model.webservice.PdsBaseService
import org.valnoria.pds.model.webservice.PdsWebServiceLane
import org.valnoria.pds.model.webservice.common.type.ContentGroup
import org.valnoria.pds.model.webservice.common.type.PdsRecordStatus
import org.valnoria.pds.model.webservice.content.dto.DtoContentDetail
import org.valnoria.pds.prefs.PdsSyncPrefs

import retrofit2.Retrofit

import timber.log.Timber

class PdsContentService(userAgent: String,
                        clientAppVersion: String,
                        pdsWebServiceLane: PdsWebServiceLane,
                        pdsSyncPrefs: PdsSyncPrefs,
                        wamAccountInterceptor: WamAccountInterceptor?)
    : PdsBaseService(pdsSyncPrefs, pdsWebServiceLane, wamAccountInterceptor, userAgent, clientAppVersion) {

    /**
     * Lazy, so the derived client and the Retrofit proxy are built once, on the first request,
     * from the base class's already initialised httpClient.
     */
    private val contentService: ContentService by lazy {
        val httpClient = httpClient
                .newBuilder()
                .addInterceptor(object : Interceptor {
                    // Points requests at the lane's content base url instead of the placeholder base url
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val request = chain.request()
                        val requestBuilder = request.newBuilder()
                        // replaceFirst swaps only the first occurrence of the prefix. For example,
                        // getText for id abc goes out as contentBaseUrl followed by
                        // /client/content/abc/text. Absolute paths such as the entity delete get
                        // the same prefix swap.
                        val rewrittenUrl = request.url().toString().replaceFirst("https://pds", pdsWebServiceLane.contentBaseUrl)
                        return chain.proceed(requestBuilder.url(rewrittenUrl).build())
                    }
                })
                .addNetworkInterceptor(loggingInterceptor)
                .build()

        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.client(httpClient)
        // Retrofit refuses to build without a base url; this prefix is what the interceptor above
        // swaps out before the request is sent.
        retrofitBuilder.baseUrl("https://pds")
        retrofitBuilder.addConverterFactory(gsonConverterFactory)

        retrofitBuilder
                .build()
                .create(ContentService::class.java)
    }


    fun loadContentText(contentId: String?): DtoContentDetail? {
        // A null id returns null without any request; the string is only a label passed along to
        // executeRequest.
        return if (contentId != null) executeRequest("content load text", contentService.getText(contentId)) else null
    }

    @Throws(IOException::class)
    fun loadContentFile(contentId: String?): InputStream? {
        if (contentId != null) {
            // Blocks the calling thread; a network IOException propagates to the caller, as the
            // annotation declares.
            val response = contentService.getFile(contentId).execute()

            if (!response.isSuccessful) {
                // Logs the failure without returning. Retrofit leaves body() null on an
                // unsuccessful response, so the next check returns null. Reading errorBody here
                // consumes it.
                Timber.e(response.code().toString() + "\n" + (response.body() ?: response.errorBody()?.string()))
            }
            val body = response.body() ?: return null
            // The caller owns this stream and must close it to release the underlying connection.
            return body.byteStream()
        } else {
            return null
        }
    }


    fun sendContentFile(
            contentId: String,
            contextId: String,
            group: ContentGroup,
            mediaType: MediaType,
            file: File,
            recordStatus: PdsRecordStatus): Boolean {

        try {
            // The file part is named file and streams from disk with the given media type; the
            // three text parts below are sent with a null media type.
            val bodyPart = MultipartBody.Part.createFormData("file", file.name, RequestBody.create(mediaType, file))
            val groupBody = RequestBody.create(null, group.name)
            val recordStatusBody = RequestBody.create(null, recordStatus.name)
            val contextBody = RequestBody.create(null, contextId)
            // The locale and mediaType parts stay at their null defaults and are left out of the
            // form.
            val response = contentService.uploadFile(contentId, contextBody, groupBody, bodyPart, recordStatusBody).execute()
            if (!response.isSuccessful) {
                Timber.e("${response.code()}\n${response.body() ?: response.errorBody()?.string()}")
                return false

            } else {
                return true
            }

        } catch (e: IOException) {
            Timber.e(e, "Reading $file")
        }

        return false
    }


    /**
     * Supplies the base class with this service's tag.
     */
    override val serviceTag: String
        get() = TAG

    companion object {
        private const val TAG = "PdsContentService"
    }
}
