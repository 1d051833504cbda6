/*
 * Room entity for a study plan, holding its type, category, locale, book, name, image and
 * position, with a status and sync flags. A new instance gets a random UUID id and the current
 * time for created and lastModified, and it starts dirty and not synced to the server. The
 * reminder and schedule are held only in memory, because Room does not persist them.
 */
package org.valnoria.ldssa.shared.model.db.userdata.studyplan

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlin.time.Clock
import kotlin.time.Instant
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.StudyPlanType
import org.valnoria.ldssa.shared.model.db.userdata.studyplanreminder.StudyPlanReminder
import org.valnoria.ldssa.shared.model.db.userdata.studyplanschedule.StudyPlanSchedule
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.StudyPlanId

/**
 * Uuid.random needs the experimental opt-in. The default runs only when no id is passed, so copy()
 * keeps the existing id.
 */
@OptIn(ExperimentalUuidApi::class)
@Entity
data class StudyPlan(
    @PrimaryKey
    val id: StudyPlanId = StudyPlanId(Uuid.random().toString()),

    var type: StudyPlanType = StudyPlanType.CHECKLIST,

    val categoryCode: String? = null,
    var locale: LocaleIso3? = null,
    var bookId: ItemId? = null,
    val name: String = "",

    var imageRenditions: ImageRenditions? = null,
    var imageAssetId: ImageAssetId? = null,

    val position: Int = 0,
    val created: Instant = Clock.System.now(),
    val lastModified: Instant = Clock.System.now(),
    val status: AnnotationStatusType = AnnotationStatusType.ACTIVE,
    val dirty: Boolean = true,
    val dirtyPosition: Boolean = false,
    val syncedToServer: Boolean = false,
) {
    /**
     * Declared in the class body, it is left out of equals, hashCode and copy, so a copied plan
     * has no reminder.
     */
    @Ignore
    var reminder: StudyPlanReminder? = null

    /**
     * Like reminder, it is not persisted and is dropped by copy.
     */
    @Ignore
    var schedule: StudyPlanSchedule? = null
}
