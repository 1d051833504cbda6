package org.valnoria.ldssa.model.webservice.catalog

import org.valnoria.ldssa.model.webservice.catalog.dto.CatalogVersionDto
import org.valnoria.ldssa.shared.model.webservice.catalog.dto.catalog.CustomCatalogsDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

/**
 * The role based catalogs of the signed-in member (Retrofit, authenticated client): the list of
 * catalogs per content environment, and a catalog's index file with the catalog's CDN headers.
 */
interface RoleCatalogService {
    @GET("prod/catalogs")
    suspend fun catalogsProd(): Response<CustomCatalogsDto>

    @GET("staging/catalogs")
    suspend fun catalogsStaging(): Response<CustomCatalogsDto>

    @GET("staging-int/catalogs")
    suspend fun catalogsStagingInt(): Response<CustomCatalogsDto>

    @GET
    suspend fun getCatalogConfig(@HeaderMap headers: Map<String, String>, @Url url: String): Response<CatalogVersionDto>
}
