/*
 * Models a stored study plan, with an optional reminder and schedule attached after construction.
 * The primary constructor takes every column, including the dirty and sync flags. The secondary
 * one builds a new plan: it fills defaults, a random UUID id and the current timestamps, and sets
 * the flags so the plan starts dirty and unsynced.
 */
package org.valnoria.ldssa.model.db.userdata.studyplan

import java.time.OffsetDateTime
import java.util.UUID
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.types.StudyPlanType
import org.valnoria.ldssa.model.db.userdata.studyplanreminder.StudyPlanReminder
import org.valnoria.ldssa.model.db.userdata.studyplanschedule.StudyPlanSchedule
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

/**
 * Type, locale, book and image fields are var and can be changed in place; name, position, status
 * and the sync flags change only through copy or a new instance.
 */
data class StudyPlan(
    val id: StudyPlanId,
    var type: StudyPlanType,
    val categoryCode: String?,
    var locale: LocaleIso3?,
    var bookId: ItemId?,
    val name: String,
    var imageRenditions: ImageRenditions?,
    var imageAssetId: ImageAssetId?,
    val position: Int,
    val created: OffsetDateTime,
    val lastModified: OffsetDateTime,
    val status: AnnotationStatusType,
    val dirty: Boolean,
    val dirtyPosition: Boolean,
    val syncedToServer: Boolean
) {
    /**
     * Declared in the body, so reminder and schedule are outside equals, hashCode, toString and
     * copy: a copied plan starts with both null, and two plans that differ only here compare
     * equal.
     */
    var reminder: StudyPlanReminder? = null
    /**
     * Each default timestamp calls OffsetDateTime.now() on its own, so created and lastModified on
     * a new plan can differ by a tiny amount.
     */
    var schedule: StudyPlanSchedule? = null

    // New plans start dirty and not yet synced
    constructor(
        id: StudyPlanId = StudyPlanId(UUID.randomUUID().toString()),
        type: StudyPlanType = StudyPlanType.CHECKLIST,
        categoryCode: String? = null,
        locale: LocaleIso3? = null,
        bookId: ItemId? = null,
        name: String = "",
        imageRenditions: ImageRenditions? = null,
        imageAssetId: ImageAssetId? = null,
        position: Int = 0,
        created: OffsetDateTime = OffsetDateTime.now(),
        lastModified: OffsetDateTime = OffsetDateTime.now(),
        status: AnnotationStatusType = AnnotationStatusType.ACTIVE
    ) : this(
        id = id,
        type = type,
        categoryCode = categoryCode,
        locale = locale,
        bookId = bookId,
        name = name,
        imageRenditions = imageRenditions,
        imageAssetId = imageAssetId,
        position = position,
        created = created,
        lastModified = lastModified,
        status = status,
        dirty = true,
        dirtyPosition = false,
        syncedToServer = false
    )
}
