/*
 * Fetches entities from the lane's entity server through Retrofit, reusing the HTTP client, Gson
 * converter and logging interceptor from PdsBaseService. A lazily built Retrofit service targets a
 * placeholder host, and an interceptor rewrites each request URL to the lane's entity base URL
 * just before sending. The public methods pass each Call to executeRequest and unwrap the returned
 * container. A null result from executeRequest passes through as null.
 */
package org.valnoria.pds.model.webservice.entity

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import org.valnoria.ldsaccount.wam.WamAccountInterceptor
import org.valnoria.pds.model.webservice.PdsBaseService
import org.valnoria.pds.model.webservice.PdsWebServiceLane
import org.valnoria.pds.model.webservice.common.DtoPdsEntityKey
import org.valnoria.pds.model.webservice.common.type.PdsEntityKeyType
import org.valnoria.pds.model.webservice.entity.dto.DtoPdsEntitiesComponentsContainer
import org.valnoria.pds.model.webservice.entity.dto.DtoPdsEntity
import org.valnoria.pds.model.webservice.entity.dto.DtoPdsEntityComponents
import org.valnoria.pds.model.webservice.entity.dto.DtoPdsEntityKeys
import org.valnoria.pds.prefs.PdsSyncPrefs

import retrofit2.Retrofit

class PdsEntityService(userAgent: String,
                       clientAppVersion: String,
                       pdsWebServiceLane: PdsWebServiceLane,
                       pdsSyncPrefs: PdsSyncPrefs,
                       wamAccountInterceptor: WamAccountInterceptor?) : PdsBaseService(pdsSyncPrefs, pdsWebServiceLane, wamAccountInterceptor, userAgent, clientAppVersion) {

    companion object {
        private const val TAG = "PdsEntityService"
    }

    /**
     * Runs after the base constructor, so loggingInterceptor already exists; BASIC logs only
     * request and response lines.
     */
    init {
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
    }

    /**
     * Built on first use, after init has set the log level. newBuilder derives a separate client
     * from httpClient, so the interceptors added here apply only to this service.
     */
    private val entityService: EntityService by lazy {
        val client = httpClient.newBuilder()
            .addInterceptor(object : Interceptor {
                // Swaps the placeholder base url for the lane's entity base url
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    var request = chain.request()
                    val b = request.newBuilder()
                    var oldUrl: String = request.url().toString()
                    oldUrl = oldUrl.replaceFirst("https://pds", pdsWebServiceLane.getEntityBaseUrl())
                    request = b.url(oldUrl).build()
                    return chain.proceed(request)
                }
            })
            .addNetworkInterceptor(loggingInterceptor)
            .build()

        // Retrofit needs a base URL up front, so the placeholder host is given here and swapped
        // for the real one on every request by the interceptor above.
        Retrofit.Builder()
            .client(client)
            .baseUrl("https://pds")
            .addConverterFactory(gsonConverterFactory)
            .build()
            .create(EntityService::class.java)
    }

    /**
     * A null response or an empty entitiesComponents list gives null.
     */
    fun getEntity(entityId: String): DtoPdsEntity? {
        return executeRequest("GET ENTITY $TAG",
            entityService.getEntity(entityId)
        )?.entitiesComponents?.firstOrNull()?.entity
    }

    fun getEntities(entityIds: List<String>): List<DtoPdsEntityComponents>? {
        // Each id becomes an ENTITY_ID key, in input order. An empty list sends an empty key list.
        val keys = DtoPdsEntityKeys(entityIds.map {
            DtoPdsEntityKey(
                PdsEntityKeyType.ENTITY_ID,
                it
            )
        })

        // Returns the whole entitiesComponents list, unlike getEntity, which keeps only the first
        // entity.
        return executeRequest("POST ENTITIES $TAG",
            entityService.getEntities(keys)
        )?.entitiesComponents
    }

    /**
     * Supplies this service's tag to the base class.
     */
    override fun getServiceTag(): String {
        return TAG
    }
}
