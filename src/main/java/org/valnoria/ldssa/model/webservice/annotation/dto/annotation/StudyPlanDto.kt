/*
 * Carries a study plan as exchanged by the web service and converts it into the StudyPlan and
 * StudyPlanItem model objects. Every field except id may be absent. equals, hashCode and toString
 * cover all fifteen fields, so instances compare by value. toStudyPlan fills gaps with defaults
 * and converts the nested schedule and reminder. It leaves the items out; they are converted
 * separately by toStudyPlanItems.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

import java.time.OffsetDateTime
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.types.StudyPlanType
import org.valnoria.ldssa.model.db.userdata.studyplan.StudyPlan
import org.valnoria.ldssa.model.db.userdata.studyplan.StudyPlanItem
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

class StudyPlanDto(
    private val id: StudyPlanId,
    private val type: StudyPlanType?,
    private val categoryCode: String?,
    private val locale: LocaleIso3?,
    private val bookId: ItemId?,
    private val name: String?,
    private val imageRenditions: ImageRenditions?,
    private val imageAssetId: ImageAssetId?,
    private val sort: Int?,
    private val studyPlanSchedule: StudyPlanScheduleDto?,
    private val studyPlanReminder: StudyPlanReminderDto?,
    private val studyPlanItems: List<StudyPlanItemDto>?,
    private val status: AnnotationStatusType?,
    private val timestamp: OffsetDateTime?,
    private val created: OffsetDateTime?
) {

    /**
     * Equality includes timestamp and created, so two copies of one plan that differ only in when
     * they were stamped are unequal. studyPlanItems compares element by element, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StudyPlanDto) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (categoryCode != other.categoryCode) return false
        if (locale != other.locale) return false
        if (bookId != other.bookId) return false
        if (name != other.name) return false
        if (imageRenditions != other.imageRenditions) return false
        if (imageAssetId != other.imageAssetId) return false
        if (sort != other.sort) return false
        if (studyPlanSchedule != other.studyPlanSchedule) return false
        if (studyPlanReminder != other.studyPlanReminder) return false
        if (studyPlanItems != other.studyPlanItems) return false
        if (status != other.status) return false
        if (timestamp != other.timestamp) return false
        if (created != other.created) return false
        return true
    }

    override fun hashCode(): Int {
        // id is the only non-null field, so it seeds the hash directly. Every other field adds 31
        // * result plus its own hash, or 0 when null.
        var result = id.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (categoryCode?.hashCode() ?: 0)
        result = 31 * result + (locale?.hashCode() ?: 0)
        result = 31 * result + (bookId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (imageRenditions?.hashCode() ?: 0)
        result = 31 * result + (imageAssetId?.hashCode() ?: 0)
        result = 31 * result + (sort?.hashCode() ?: 0)
        result = 31 * result + (studyPlanSchedule?.hashCode() ?: 0)
        result = 31 * result + (studyPlanReminder?.hashCode() ?: 0)
        result = 31 * result + (studyPlanItems?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (created?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StudyPlanDto(" +
                "id=$id, " +
                "type=$type, " +
                "categoryCode=$categoryCode, " +
                "locale=${locale ?: "null"}, " +
                "bookId=${bookId ?: "null"}, " +
                "name=$name, " +
                "imageRenditions=$imageRenditions, " +
                "imageAssetId=${imageAssetId ?: "null"}, " +
                "sort=$sort, " +
                "studyPlanSchedule=$studyPlanSchedule, " +
                "studyPlanReminder=$studyPlanReminder, " +
                "studyPlanItems=$studyPlanItems, " +
                "status=$status, " +
                "timestamp=$timestamp, " +
                "created=$created)"
    }

    fun toStudyPlan(): StudyPlan {
        // Missing values get defaults: CHECKLIST type, empty name, sort 0 and ACTIVE status. A
        // missing created or timestamp becomes the current time, read separately for each, so the
        // two may differ slightly and every call yields new values.
        val studyPlan = StudyPlan(
            id = id,
            type = type ?: StudyPlanType.CHECKLIST,
            categoryCode = categoryCode,
            locale = locale,
            bookId = bookId,
            name = name ?: "",
            imageRenditions = imageRenditions,
            imageAssetId = imageAssetId,
            sort = sort ?: 0,
            created = created ?: OffsetDateTime.now(),
            timestamp = timestamp ?: OffsetDateTime.now(),
            status = status ?: AnnotationStatusType.ACTIVE,
        )
        // Schedule and reminder are assigned after construction rather than passed in; a null
        // nested DTO leaves the property null.
        studyPlan.schedule = studyPlanSchedule?.toStudyPlanSchedule()
        studyPlan.reminder = studyPlanReminder?.toStudyPlanReminder()
        return studyPlan
    }

    fun toStudyPlanItems(): ArrayList<StudyPlanItem>? {
        // A null list returns null rather than an empty list, while an empty list returns an empty
        // ArrayList. The result is presized to the input and keeps item order.
        return studyPlanItems?.let { items -> items.mapTo(ArrayList(items.size)) { it.toStudyPlanItem() } }
    }

    /**
     * The empty companion object lets other code attach extension functions reachable as
     * StudyPlanDto.
     */
    companion object
}
