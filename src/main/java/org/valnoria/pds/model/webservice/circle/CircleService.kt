/*
 * Declares the Retrofit HTTP endpoints for circle lookup, membership updates, Firebase auth
 * tokens, app-instance registration and sync, and deleting an entity's data. Each method returns a
 * Retrofit Call, so no request is sent until the caller executes or enqueues it. Braced path
 * segments are filled from the matching @Path arguments.
 */
package org.valnoria.pds.model.webservice.circle

import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.valnoria.pds.model.webservice.circle.dto.DtoPdsFireToken
import org.valnoria.pds.model.webservice.circle.dto.DtoPdsJoinableCircles
import org.valnoria.pds.model.webservice.circle.dto.DtoPdsJoinableCirclesContainer
import org.valnoria.pds.model.webservice.circle.dto.DtoPdsMembership
import org.valnoria.pds.model.webservice.circle.dto.DtoPdsViewableCircleIdentifiers
import org.valnoria.pds.model.webservice.circle.dto.DtoPdsViewableCirclesContainer
import org.valnoria.pds.model.webservice.common.DtoPdsApplicationInstance
import org.valnoria.pds.model.webservice.common.DtoPdsEntityProfileContainer

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface CircleService {
    @POST("circles/viewable")
    fun viewableCircles(@Body identifiers: DtoPdsViewableCircleIdentifiers): Call<DtoPdsViewableCirclesContainer>

    @POST("circles/joinable")
    fun joinableCircles(@Body identifiers: DtoPdsJoinableCircles): Call<DtoPdsJoinableCirclesContainer>

    @GET("firebase/auth")
    fun firebaseAuth(): Call<DtoPdsFireToken>

    @PUT("circle/{circleId}/member/{entityId}")
    fun membership(@Path("circleId") circleId: String, @Path("entityId") entityId: String, @Body membership: DtoPdsMembership): Call<ResponseBody>

    /**
     * The URL always carries forceAsync=false, and the appId argument is substituted into the
     * path.
     */
    @PUT("sync/appinstance/{appId}/register?forceAsync=false")
    fun register(@Path("appId") appId: String, @Body appInstanceDto: DtoPdsApplicationInstance): Call<DtoPdsEntityProfileContainer>

    /**
     * When Kotlin callers omit the flag, the default sends unregisterOnlyCallerEntity=false as the
     * query value.
     */
    @DELETE("sync/appinstance/{appId}")
    fun unregister(@Path("appId") appId: String, @Query("unregisterOnlyCallerEntity") unregisterOnlyCallerEntity: Boolean = false): Call<Void>

    @POST("sync/appinstance/{appId}?forceAsync=false")
    @Streaming
    fun sync(@Path("appId") appId: String, @Body jsonFile: RequestBody): Call<ResponseBody>

    /**
     * The leading slash makes this path resolve from the base URL's host root, dropping any path
     * segment in the base URL.
     */
    @DELETE("/admin/entity/{entityId}/data")
    fun deleteAllData(@Path("entityId") entityId: String): Call<ResponseBody>
}
