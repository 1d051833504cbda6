/*
 * Fetches study plan item lists from a CDN service and logs every failure, returning an empty list
 * in its place. The featured variant builds its path from the server type in the dev settings,
 * while the other uses the caller's path unchanged. Callers cannot tell a failed request from an
 * empty plan.
 */
package org.valnoria.ldssa.model.webservice.cdnstudyplan

import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

class CdnStudyPlanServiceUtil(
    private val cdnStudyPlanService: CdnStudyPlanService,
    private val devSettingsRepository: DevSettingsRepository,
) {
    suspend fun fetchCustomFeaturedStudyPlanDetails(featuredFileName: String): List<ItemsElement> {
        try {
            // first() takes only the current setting and suspends until the flow emits one.
            val featuredStudyPlansServerType = devSettingsRepository.featuredStudyPlansServerTypeFlow.first()
            // The file name is appended straight after "v1", so it needs a leading slash;
            // "/a.json" gives ".../studyplans/v1/a.json".
            val path = "/mobile/gospelstudy/${featuredStudyPlansServerType.envPath}/studyplans/v1$featuredFileName"
            val customFeaturedStudyPlan = cdnStudyPlanService.customFeaturedStudyPlan(path)
            return if (customFeaturedStudyPlan.isSuccessful) {
                // A successful response with a null body also yields an empty list.
                customFeaturedStudyPlan.body()
                    ?: run {
                        Logger.e("Cdn Study Plan missing")
                        emptyList()
                    }
            } else {
                Logger.e("Cdn Study Plan missing - responseCode: [${customFeaturedStudyPlan.code()}]")
                emptyList()
            }
        } catch (e: Exception) {
            // Exceptions are logged only at debug level, unlike HTTP errors.
            Logger.d("fetchCustomFeaturedStudyPlanDetails error", e)
            return emptyList()
        }
    }

    suspend fun fetchStudyPlanForPath(path: String): List<ItemsElement> {
        try {
            val studyPlan = cdnStudyPlanService.studyPlan(path)

            return if (studyPlan.isSuccessful) {
                studyPlan.body()
                    ?: run {
                        Logger.e("Cdn Study Plan missing")
                        emptyList()
                    }
            } else {
                Logger.e("Cdn Study Plan missing - responseCode: [${studyPlan.code()}]")
                emptyList()
            }
        } catch (e: Exception) {
            Logger.d("fetchStudyPlanForPath() error", e)
            return emptyList()
        }
    }
}
