package org.valnoria.ldssa.model.webservice.unitprogram

import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsSessionTokenDto
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsUnitsInfoDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The unit program service (Retrofit, authenticated client): the member's units, the sync of unit
 * programs, and the session token for Firestore. The proxy calls act for the member whose proxy
 * id the developer settings chose.
 */
interface UnitProgramService {
    @GET("units")
    suspend fun myUnitInfo(@Query("hash") hash: Int): Response<UpsUnitsInfoDto>

    @GET("proxy/{proxyId}/units")
    suspend fun proxyMyUnitInfo(@Query("hash") hash: Int, @Path("proxyId") proxyId: String?): Response<UpsUnitsInfoDto>

    /**
     * Sends the sync request file and returns the sync response as a stream.
     */
    @POST("sync")
    suspend fun sync(
        @Query("token") token: String,
        @Query("startDate") startDate: String,
        @Body body: RequestBody,
    ): Response<ResponseBody>

    @POST("proxy/{proxyId}/sync")
    suspend fun proxySync(
        @Query("token") token: String,
        @Query("startDate") startDate: String,
        @Path("proxyId") proxyId: String?,
        @Body body: RequestBody,
    ): Response<ResponseBody>

    @GET("session-token")
    suspend fun sessionToken(): Response<UpsSessionTokenDto>
}
