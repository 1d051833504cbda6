/*
 * Declares the Retrofit endpoints used for note sync: registering an app instance, posting a sync
 * payload and streaming back the reply, unregistering, deleting an entity's data, and searching
 * notes. Each method returns an unexecuted Call, so the caller decides whether to execute it or
 * enqueue it.
 */
package org.valnoria.pds.model.webservice.note

import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.valnoria.pds.model.webservice.common.DtoPdsApplicationInstance
import org.valnoria.pds.model.webservice.common.DtoPdsEntityProfileContainer
import org.valnoria.pds.model.webservice.note.dto.DtoPdsNoteSearch
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface NoteService {
    /**
     * forceAsync=false is part of the fixed path template, so every register request sends it.
     */
    @PUT("sync/appinstance/{appId}/register?forceAsync=false")
    fun register(
        @Path("appId") appId: String,
        @Body appInstanceDto: DtoPdsApplicationInstance
    ): Call<DtoPdsEntityProfileContainer>

    @POST("sync/appinstance/{appId}")
    @Streaming
    fun sync(
        @Path("appId") appId: String,
        @Body jsonFile: RequestBody
    ): Call<ResponseBody>

    @DELETE("sync/appinstance/{appId}")
    fun unregister(
        @Path("appId") appId: String,
        @Query("unregisterOnlyCallerEntity") unregisterOnlyCallerEntity: Boolean = false
    ): Call<Void>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path
     * segment in the base URL.
     */
    @DELETE("/admin/entity/{entityId}/data")
    fun deleteAllData(
        @Path("entityId") entityId: String
    ): Call<ResponseBody>

    /**
     * Retrofit leaves null query parameters out of the URL, so only the flags that are set get
     * sent.
     */
    @POST("notes/search")
    fun search(
        @Query("excludeItemChildren") excludeItemChildren: Boolean? = null,
        @Query("excludeSharedChildren") excludeSharedChildren: Boolean? = null,
        @Query("excludeSharedItems") excludeSharedItems: Boolean? = null,
        @Body body: DtoPdsNoteSearch
    ): Call<DtoPdsNoteSearch>
}
