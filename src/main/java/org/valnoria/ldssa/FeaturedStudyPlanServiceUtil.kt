package org.valnoria.ldssa

import co.touchlab.kermit.Logger
import org.valdaza.mobile.commons.network.ApiResponse
import org.valnoria.ldssa.model.studyplan.dto.StudyPlanSectionDto
import org.valnoria.ldssa.model.webservice.featuredstudyplans.FeaturedStudyPlanService

/**
 * Reads the sections of a featured study plan (such as the Come, Follow Me schedule) from the
 * featured study plans service.
 */
class FeaturedStudyPlanServiceUtil(
    private val featuredStudyPlanService: FeaturedStudyPlanService,
) {

    /**
     * The sections stored at [sectionsPath] (a path such as "come-follow-me-2025.json"). A failed
     * request is logged and gives no sections, so callers keep what they already have.
     */
    suspend fun fetchStudyPlayByFeaturedJson(sectionsPath: String): List<StudyPlanSectionDto> {
        val response: ApiResponse<List<StudyPlanSectionDto>> = featuredStudyPlanService.getFeaturedPathStudyPlanSections(sectionsPath)
        return when (response) {
            is ApiResponse.Success -> response.data
            is ApiResponse.Failure.Error -> {
                Logger.e { "Failed to fetch featured study plan sections [$sectionsPath]: ${response.message}" }
                emptyList()
            }
            is ApiResponse.Failure.Exception -> {
                Logger.e(response.throwable) { "Failed to fetch featured study plan sections [$sectionsPath]" }
                emptyList()
            }
        }
    }
}
