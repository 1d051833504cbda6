package org.valnoria.ldssa.shared.model.repository

/**
 * Whether any study plan has its reminder notification turned on (reported by the notification
 * analytics).
 */
suspend fun StudyPlanRepository.studyPlanNotificationRemindersEnabled(): Boolean =
    getAllStudyPlanReminders().any { it.enabled }
