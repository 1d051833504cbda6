/*
 * Defines the Room entity for one item of a study plan. It records where the item sits in the plan
 * by position and optional section dates, whether it is completed, and a dirty/syncedToServer pair
 * for syncing with a server.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplanitem

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate
import java.time.OffsetDateTime

import org.valnoria.mobile.image.ImageRenditions

/**
 * id is the primary key, so with Room's default conflict strategy, inserting a second row with the
 * same id fails. New items start dirty and unsynced.
 */
@Entity
data class StudyPlanItem(
    @PrimaryKey
    var id: String = "",
    var studyPlanId: String = "",
    var locale: String? = null,
    var bookId: String = "",
    var docId: String = "",
    var title: String = "",
    var subtitle: String? = null,
    var imageRenditions: ImageRenditions? = null,
    var completed: Boolean = false,
    var position: Int = 0,
    var startParagraphAid: String = "",
    var endParagraphAid: String = "",
    var sectionStartDate: LocalDate? = null,
    var sectionEndDate: LocalDate? = null,
    var created: OffsetDateTime = OffsetDateTime.now(),
    var lastModified: OffsetDateTime? = null,
    var dirty: Boolean = true,
    var syncedToServer: Boolean = false
)
