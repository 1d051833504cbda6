/*
 * Wraps the featured study plan DAO taken from the given database and turns its entities into
 * domain FeaturedStudyPlan objects, both as a live list per language and as a single lookup by id.
 */
package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.time.Clock
import org.valnoria.ldssa.shared.model.db.featuredstudyplan.FeaturedStudyPlanDatabase
import org.valnoria.ldssa.shared.model.db.featuredstudyplan.featuredstudyplan.FeaturedStudyPlanDao_Impl
import org.valnoria.ldssa.shared.model.db.featuredstudyplan.featuredstudyplan.FeaturedStudyPlanEntity
import org.valnoria.ldssa.shared.model.domain.FeaturedStudyPlanId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.featuredstudyplan.FeaturedStudyPlan

class FeaturedStudyPlansRepository(featuredStudyPlanDatabase: FeaturedStudyPlanDatabase) {

    val featuredStudyPlanDao: FeaturedStudyPlanDao_Impl = featuredStudyPlanDatabase.featuredStudyPlanDao()

    /**
     * The current instant is read once, when this method is called, and passed to the DAO; later
     * emissions of the same flow reuse that instant. Each emitted entity list is mapped element by
     * element, so order and size are kept.
     */
    fun getFeaturedStudyPlansFlow(language: LocaleIso3): Flow<List<FeaturedStudyPlan>> =
        featuredStudyPlanDao.getFeaturedStudyPlansFlow(language, Clock.System.now())
            .map { list -> list.map { it.toFeatureStudyPlan() } }

    /**
     * A null from the DAO passes through as null instead of being converted.
     */
    suspend fun getFeaturedStudyPlanById(id: FeaturedStudyPlanId): FeaturedStudyPlan? =
        featuredStudyPlanDao.getFeaturedStudyPlanById(id)?.toFeatureStudyPlan()
}

/**
 * The arguments are passed by position, so their order must match the FeaturedStudyPlan
 * constructor's parameter order exactly.
 */
private fun FeaturedStudyPlanEntity.toFeatureStudyPlan() = FeaturedStudyPlan(
    id, name, type, planType, categoryCode, lang, title, description, uri, position,
    availableStartDateTime, availableStartTimeZoneId, availableEndDateTime, availableEndTimeZoneId,
    scheduleEndDate, scheduleDurationDays, imageAssetId,
)
