/*
 * Fetches featured study plan data over HTTP, choosing the server environment from a developer
 * setting on every call. Each method reads the current server type once from the settings flow
 * with first(), builds its path from that type's getEnv() value, and passes the request to
 * executeSafely or executeSafelyCached, whose handler decodes the body into the expected type.
 * Section lists use a caller-supplied string path, while plan and language lists use typed
 * resource routes plus a version query parameter.
 */
package org.valnoria.ldssa.model.webservice.featuredstudyplans

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.coroutines.flow.first
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.CacheApiResponse
import org.valnoria.ldssa.model.studyplan.dto.StudyPlanSectionDto
import org.valnoria.ldssa.model.webservice.featuredstudyplans.dto.FeaturedStudyPlanDto
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.mobile.ext.executeSafely
import org.valnoria.mobile.ext.executeSafelyCached

class FeaturedStudyPlanService(
    val httpClient: HttpClient,
    val devSettingsRepository: DevSettingsRepository,
) {

    /**
     * The URL becomes "/<env>/<sectionsPath>" with no encoding, so sectionsPath should be
     * relative, since a leading slash would give a double slash; unlike the other two methods,
     * this result goes through executeSafely and not the cached variant.
     */
    suspend fun getFeaturedPathStudyPlanSections(
        sectionsPath: String,
    ): ApiResponse<List<StudyPlanSectionDto>> = devSettingsRepository.featuredStudyPlansServerTypeFlow.first().let { serverType ->
        httpClient.executeSafely(
            requestBlock = {
                get("/${serverType.getEnv()}/$sectionsPath")
            },
        ) { response -> response.body() }
    }

    /**
     * Ktor's parameter() skips null values, so a null version sends no "v" query and all such
     * requests for one env and locale share one cache key.
     */
    suspend fun getFeaturedStudyPlans(
        localeIso3: LocaleIso3,
        featuredStudyPlansVersion: String?,
    ): CacheApiResponse<List<FeaturedStudyPlanDto>> = devSettingsRepository.featuredStudyPlansServerTypeFlow.first().let { serverType ->
        httpClient.executeSafelyCached(
            requestBlock = {
                get(
                    FeaturedStudyPlanServiceResource.FeaturedStudyPlans(
                        env = serverType.getEnv(),
                        lang = localeIso3.value,
                    )
                ) {
                    // Version as query parameter so each version gets its own cache key
                    parameter("v", featuredStudyPlansVersion)
                }
            },
        ) { response -> response.body() }
    }

    /**
     * Same caching rule as getFeaturedStudyPlans, but the route has no locale segment.
     */
    suspend fun getLanguages(
        featuredStudyPlansVersion: String?,
    ): CacheApiResponse<List<String>> = devSettingsRepository.featuredStudyPlansServerTypeFlow.first().let { serverType ->
        httpClient.executeSafelyCached(
            requestBlock = {
                get(
                    FeaturedStudyPlanServiceResource.Languages(
                        env = serverType.getEnv(),
                    )
                ) {
                    // Version as query parameter so each version gets its own cache key
                    parameter("v", featuredStudyPlansVersion)
                }
            },
        ) { response -> response.body() }
    }
}
