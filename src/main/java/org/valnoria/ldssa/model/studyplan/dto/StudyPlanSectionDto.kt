package org.valnoria.ldssa.model.studyplan.dto

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * One section of a featured study plan (such as a week of the Come, Follow Me schedule), as the
 * featured study plans service sends it: the lesson's uri, the days it covers and the uris of the
 * readings. Missing dates stay null; a section with no readings has an empty refs list.
 */
@Serializable
data class StudyPlanSectionDto(
    val uri: String,
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
    val refs: List<String> = emptyList(),
)
