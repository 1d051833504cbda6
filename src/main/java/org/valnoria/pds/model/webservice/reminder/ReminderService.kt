/*
 * Declares the Retrofit endpoints that register, unregister and fully sync an app instance, and
 * delete an entity's data. Each returns a Call that the caller still has to execute or enqueue.
 */
package org.valnoria.pds.model.webservice.reminder

import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.valnoria.pds.model.webservice.common.DtoPdsApplicationInstance
import org.valnoria.pds.model.webservice.common.DtoPdsEntityProfileContainer

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface ReminderService {

    @PUT("sync/appinstance/{appId}/register?forceAsync=false")
    fun register(@Path("appId") appId: String, @Body appInstanceDto: DtoPdsApplicationInstance): Call<DtoPdsEntityProfileContainer>

    @DELETE("sync/appinstance/{appId}")
    fun unregister(@Path("appId") appId: String, @Query("unregisterOnlyCallerEntity") unregisterOnlyCallerEntity: Boolean = false): Call<Void>

    /**
     * The leading slash resolves this path from the host root and drops any path in the base URL,
     * unlike the relative paths used here.
     */
    @DELETE("/admin/entity/{entityId}/data")
    fun deleteAllData(@Path("entityId") entityId: String): Call<ResponseBody>

    /**
     * The response body is not buffered, so the caller must read and close it.
     */
    @Streaming
    @POST("sync/appinstance/{appId}/full")
    fun sync(@Path("appId") appId: String, @Body jsonFile: RequestBody): Call<ResponseBody>
}
