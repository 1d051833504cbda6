package org.valnoria.pds.model.webservice.push

import okhttp3.ResponseBody
import org.valnoria.pds.model.webservice.push.dto.DtoPushRegistration
import org.valnoria.pds.model.webservice.push.dto.DtoPushResult
import org.valnoria.pds.model.webservice.push.dto.DtoPushUpdate
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PushService {
    /**
     * Register/Update an application instance
     *
     * @param registration Application instance information
     * @return Application instance registration results
     */
    @POST("registration/appInstances/")
    fun register(@Body registration: DtoPushRegistration): Call<DtoPushResult>

    /**
     * Unregister an application instance
     *
     * @param appInstanceId Identifier for Application Instance
     * @return Empty response with a 200 status code
     */
    @DELETE("registration/appInstances/{appInstanceId}")
    fun unregister(@Path("appInstanceId") appInstanceId: String): Call<ResponseBody>

    /**
     * Update an application instance push token
     *
     * @param appInstanceId Identifier for Application Instance
     * @param update Application instance results
     * @return Http response, or 404 if entity not found.
     */
    @PUT("registration/appInstances/{appInstanceId}")
    fun update(@Path("appInstanceId") appInstanceId: String, @Body update: DtoPushUpdate): Call<DtoPushResult>

}
