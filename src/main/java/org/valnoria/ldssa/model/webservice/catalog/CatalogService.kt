/*
 * Each method is a bare GET whose whole address comes from its Url argument, so Retrofit's base
 * url plays no part.
 */
package org.valnoria.ldssa.model.webservice.catalog

import org.valnoria.ldssa.model.webservice.catalog.dto.CatalogVersionDto
import org.valnoria.ldssa.shared.model.webservice.catalog.dto.languageconfig.LanguageCatalogConfigDto
import org.valnoria.ldssa.shared.model.webservice.catalog.dto.languages.LanguageDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The content catalog's index files (Retrofit); callers pass the full url of the file.
 */
interface CatalogService {
    /**
     * The raw Response is returned, so the caller checks isSuccessful and the code itself.
     */
    @GET
    suspend fun fetchCatalogConfig(@Url url: String): Response<CatalogVersionDto>

    @GET
    suspend fun fetchLanguageCatalogConfig(@Url url: String): Response<LanguageCatalogConfigDto>

    /**
     * The body is a JSON array; LanguageRemoteDataSource reads a null body as an empty list.
     */
    @GET
    suspend fun fetchLanguageList(@Url url: String): Response<List<LanguageDto>>
}
