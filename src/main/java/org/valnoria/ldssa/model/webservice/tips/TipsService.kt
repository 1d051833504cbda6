/*
 * Declares Retrofit endpoints for the production and beta tips version index; the leading slash
 * makes each path replace any path in the base URL.
 */
package org.valnoria.ldssa.model.webservice.tips

import org.valnoria.ldssa.model.webservice.catalog.dto.DtoCatalogVersion
import retrofit2.Response
import retrofit2.http.GET

interface TipsService {

    @GET("/mobile/gltips/android/v1/index.json")
    suspend fun tipsConfig(): Response<DtoCatalogVersion>

    @GET("/mobile/gltips_beta/android/v1/index.json")
    suspend fun tipsConfigBeta(): Response<DtoCatalogVersion>
}
