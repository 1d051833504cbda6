/*
 * Reads featured study plans from the FeaturedStudyPlan table and replaces them from web-service
 * DTOs. Both reads select COLUMNS and build each entity with readFeaturedStudyPlan, which reads by
 * column position, so the two must stay in the same order. The list flow re-runs its query
 * whenever the table changes, then drops plans outside their availability window at the given
 * instant. That instant is fixed when the flow is made, so a plan whose window opens later only
 * appears after the table changes or a new flow is requested. insertAll clears and refills per
 * language inside one write transaction.
 */
package org.valnoria.ldssa.shared.model.db.featuredstudyplan.featuredstudyplan

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.model.webservice.featuredstudyplans.dto.FeaturedStudyPlanDto
import org.valnoria.ldssa.shared.model.db.util.intOrNull
import org.valnoria.ldssa.shared.model.db.util.observeList
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.FeaturedStudyPlanId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.ui.compose.fromStringToLocalDateTimeNullable

/**
 * These positions are the indexes readFeaturedStudyPlan uses: id is 0, position is 9, imageAssetId
 * is 16.
 */
private const val COLUMNS =
    "id, name, type, planType, categoryCode, lang, title, description, uri, position, availableStartDateTime, availableStartTimeZoneId, " +
        "availableEndDateTime, availableEndTimeZoneId, scheduleEndDate, scheduleDurationDays, imageAssetId"

/**
 * The queries of the FeaturedStudyPlan table, which FeaturedStudyPlanDao_Impl runs against its
 * database.
 */
abstract class FeaturedStudyPlanDao(private val __db: RoomDatabase) {
    /** The plans of the language, in their order, that are available at [now]. */
    fun getFeaturedStudyPlansFlow(language: LocaleIso3, now: Instant): Flow<List<FeaturedStudyPlanEntity>> =
        __db.observeList(arrayOf("FeaturedStudyPlan"), "SELECT $COLUMNS FROM FeaturedStudyPlan WHERE lang = ? ORDER BY position", { it.bindText(1, language.value) }, ::readFeaturedStudyPlan)
            .map { plans -> plans.filter { it.isAvailableAt(now) } }

    /**
     * Returns null when no row has the id, and unlike the flow it applies no availability filter.
     */
    suspend fun getFeaturedStudyPlanById(id: FeaturedStudyPlanId): FeaturedStudyPlanEntity? =
        __db.queryOne("SELECT $COLUMNS FROM FeaturedStudyPlan WHERE id = ?", { it.bindText(1, id.value) }, ::readFeaturedStudyPlan)

    /** Replaces the stored plans of each language in [plans] with [plans], in one transaction. */
    suspend fun insertAll(plans: List<FeaturedStudyPlanDto>): Unit = performSuspending(__db, false, true) { _connection ->
        plans.map { it.lang }.distinct().forEach { lang ->
            _connection.prepare("DELETE FROM FeaturedStudyPlan WHERE lang = ?").use { statement ->
                statement.bindText(1, lang.value)
                // Only the languages present in plans are cleared, so an empty list deletes
                // nothing and other languages keep their rows.
                statement.step()
            }
        }
        // The inserts run on the same connection after the deletes, so they share the transaction;
        // the insert adapter lives on FeaturedStudyPlanDao_Impl, hence the cast.
        plans.forEach { plan ->
            (this as FeaturedStudyPlanDao_Impl).__insertAdapterOfFeaturedStudyPlanEntity.insert(_connection, plan.toEntity())
        }
    }
}

/**
 * Copies each DTO field to the entity field of the same name; a new column needs a change here, in
 * COLUMNS and in readFeaturedStudyPlan.
 */
private fun FeaturedStudyPlanDto.toEntity() = FeaturedStudyPlanEntity(
    id = id,
    name = name,
    type = type,
    planType = planType,
    categoryCode = categoryCode,
    lang = lang,
    title = title,
    description = description,
    uri = uri,
    position = position,
    availableStartDateTime = availableStartDateTime,
    availableStartTimeZoneId = availableStartTimeZoneId,
    availableEndDateTime = availableEndDateTime,
    availableEndTimeZoneId = availableEndTimeZoneId,
    scheduleEndDate = scheduleEndDate,
    scheduleDurationDays = scheduleDurationDays,
    imageAssetId = imageAssetId,
)

/** Available from the start (in its time zone) until the end; a missing bound leaves that side open. */
private fun FeaturedStudyPlanEntity.isAvailableAt(now: Instant): Boolean {
    // Each bound becomes an instant in its own zone: a start of 09:00 in a zone two hours ahead of
    // UTC becomes 07:00 UTC.
    val start = availableStartDateTime?.toInstant(timeZone(availableStartTimeZoneId))
    val end = availableEndDateTime?.toInstant(timeZone(availableEndTimeZoneId))
    // The start is inclusive and the end exclusive, so a now equal to the end counts as
    // unavailable.
    return (start == null || start <= now) && (end == null || now < end)
}

/**
 * A null id, or one that TimeZone.of rejects, falls back to the device's default zone instead of
 * throwing.
 */
private fun timeZone(id: String?): TimeZone = id?.let { runCatching { TimeZone.of(it) }.getOrNull() } ?: TimeZone.currentSystemDefault()

private fun readFeaturedStudyPlan(statement: SQLiteStatement): FeaturedStudyPlanEntity {
    // Empty text and the literal text null both mean no date; any other text goes to
    // LocalDate.parse, which throws if it is not an ISO date.
    val scheduleEndDate = statement.textOrNull(14)
    return FeaturedStudyPlanEntity(
        id = FeaturedStudyPlanId(statement.getText(0)),
        name = statement.getText(1),
        type = FeaturedStudyPlanDao_Impl.__FeaturedType_stringToEnum(statement.getText(2)),
        planType = FeaturedStudyPlanDao_Impl.__FeaturedStudyPlanType_stringToEnum(statement.getText(3)),
        categoryCode = statement.textOrNull(4),
        lang = LocaleIso3(statement.getText(5)),
        title = statement.getText(6),
        description = statement.getText(7),
        uri = statement.getText(8),
        position = statement.getLong(9).toInt(),
        availableStartDateTime = fromStringToLocalDateTimeNullable(statement.textOrNull(10)),
        availableStartTimeZoneId = statement.textOrNull(11),
        availableEndDateTime = fromStringToLocalDateTimeNullable(statement.textOrNull(12)),
        availableEndTimeZoneId = statement.textOrNull(13),
        scheduleEndDate = if (scheduleEndDate.isNullOrEmpty() || scheduleEndDate == "null") null else LocalDate.parse(scheduleEndDate),
        scheduleDurationDays = statement.intOrNull(15),
        imageAssetId = statement.textOrNull(16)?.let { ImageAssetId(it) },
    )
}
