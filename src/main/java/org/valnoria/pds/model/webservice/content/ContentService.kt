/*
 * Retrofit declaration of the content endpoints, addressed by contentId in the path, with paired
 * text and file variants for reading, writing and deleting. Each method returns an unexecuted
 * Call. PdsContentService builds the implementation and runs the calls synchronously with execute.
 * Text reads are converted through the Gson factory that it registers, while file reads and all
 * writes return a raw ResponseBody.
 */
package org.valnoria.pds.model.webservice.content

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.valnoria.pds.model.webservice.content.dto.DtoContentDetail
import org.valnoria.pds.model.webservice.content.dto.DtoContentRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface ContentService {
    @GET("client/content/{contentId}/text")
    fun getText(@Path("contentId") contentId: String): Call<DtoContentDetail>

    @GET("client/content/{contentId}/file")
    fun getFile(@Path("contentId") contentId: String): Call<ResponseBody>


    /**
     * Shares its path with getText and updateText; only the HTTP verb tells read, create and
     * replace apart.
     */
    @POST("client/content/{contentId}/text")
    fun newText(@Path("contentId") contentId: String,
                @Body content: DtoContentRequest): Call<ResponseBody>

    /**
     * recordStatus must be passed, even as null, while locale and mediaType default to null;
     * Retrofit leaves a null part out of the form.
     */
    @PUT("client/content/{contentId}/file")
    @Multipart
    fun uploadFile(@Path("contentId") contentId: String,
                   @Part("contextId") contextId: RequestBody,
                   @Part("group") group: RequestBody,
                   @Part file: MultipartBody.Part,
                   @Part("recordStatus") recordStatus: RequestBody?,
                   @Part("locale") locale: RequestBody? = null,
                   @Part("mediaType") mediaType: RequestBody? = null): Call<ResponseBody>

    @PUT("client/content/{contentId}/text")
    fun updateText(@Path("contentId") contentId: String,
                   @Body content: DtoContentRequest): Call<ResponseBody>


    @DELETE("client/content/{contentId}/text")
    fun deleteText(@Path("contentId") contentId: String): Call<ResponseBody>

    @DELETE("client/content/{contentId}/file")
    fun deleteFile(@Path("contentId") contentId: String): Call<ResponseBody>


    /**
     * The leading slash makes the path absolute, so Retrofit resolves it from the host root, and
     * it targets a whole entity rather than one content id.
     */
    @DELETE("/admin/entity/{entityId}/data")
    fun deleteAllData(@Path("entityId") entityId: String): Call<ResponseBody>
}
