/*
 * The paths are relative, so Retrofit resolves each one against the base url of the client it was
 * built on. Each call returns a raw Response for the caller to check.
 */
package org.valnoria.ldssa.model.webservice.search

import org.valnoria.ldssa.model.webservice.search.dto.OnlineSearchRequestDto
import org.valnoria.ldssa.model.webservice.search.dto.OnlineSearchResponseDto
import org.valnoria.ldssa.model.webservice.search.dto.OnlineSearchStatusDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The online search service (Retrofit); the base url comes from the selected search server.
 */
interface SearchService {
    /**
     * This call sends no body and gives the service's maintenance state.
     */
    @GET("status")
    suspend fun getSearchServiceMaintenanceStatus(): Response<OnlineSearchStatusDto>

    @POST("search")
    suspend fun getOnlineSearchResultsForAuthenticatedUser(@Body request: OnlineSearchRequestDto): Response<OnlineSearchResponseDto>

    /**
     * This call takes the same request and response DTOs as the search call; only the path
     * differs.
     */
    @POST("prototype/search")
    suspend fun getOnlineSearchResultsPrototype(@Body request: OnlineSearchRequestDto): Response<OnlineSearchResponseDto>
}
