/*
 * Holds one section of a study plan as kept locally and converts it to and from the note-item DTO
 * used for server sync. toDtoPdsNoteItem builds a SECTION-type study plan item from the section's
 * own fields and wraps it with the section id, the plan id as parent and the record status.
 * applyDtoPdsNoteItem copies the same values back onto this instance in place. Dates are held as
 * LocalDate here but travel as OffsetDateTime. The elements list is carried by neither method.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplansection

import org.valnoria.ldssa.model.db.studyplan.studyplanelement.StudyPlanElement
import org.valnoria.pds.model.webservice.common.type.PdsContext
import org.valnoria.pds.model.webservice.common.type.PdsRecordStatus
import org.valnoria.pds.model.webservice.note.dto.item.DtoPdsNoteItem
import org.valnoria.pds.model.webservice.note.dto.item.studyplan.DtoPdsStudyPlanItem
import org.valnoria.pds.model.webservice.note.dto.item.studyplan.PdsStudyPlanItemField
import org.valnoria.pds.model.webservice.note.type.PdsStudyPlanType
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime

data class StudyPlanSection(
    var id: String = "",
    var recordStatus: PdsRecordStatus = PdsRecordStatus.ACTIVE,
    var studyPlanId: String = "",
    var position: Int = 0, // index position
    var universalLinkUrl: String? = null,
    var startDate: LocalDate? = null,
    var endDate: LocalDate? = null,
    var lastModified: OffsetDateTime? = null,
    var dirty: Boolean = false, // Used to know if there are unsynced local changes
    var syncedToServer: Boolean = false, // Used to know if the data has ever been synced to the server

    var elements: List<StudyPlanElement> = emptyList()
) {
    fun toDtoPdsNoteItem(): DtoPdsNoteItem {
        val studyPlanItem = DtoPdsStudyPlanItem(
            usedFields = STUDY_PLAN_SECTION_USED_FIELDS,
            type = PdsStudyPlanType.SECTION,
            position = position,
            universalLinkUrl = universalLinkUrl,
            startDateTime = startDate?.let {
                // A date goes out as 00:00 on that day, using the offset in effect when this
                // method runs rather than an offset tied to that date.
                OffsetDateTime.of(it, LocalTime.MIN, OffsetDateTime.now().offset)
            },
            endDateTime = endDate?.let {
                OffsetDateTime.of(it, LocalTime.MIN, OffsetDateTime.now().offset)
            },
        )

        return DtoPdsNoteItem(
            itemId = id,
            contextId = PdsContext.STUDY_PLAN.contextId,
            parentId = studyPlanId,
            recordStatus = recordStatus,
            localModifiedDateTime = lastModified,
            studyPlanItem = studyPlanItem,
        )
    }

    fun applyDtoPdsNoteItem(dtoPdsNoteItem: DtoPdsNoteItem) {
        // Missing ids fall back to an empty string and a missing status to ACTIVE, while
        // lastModified is copied even when null.
        id = dtoPdsNoteItem.itemId ?: ""
        studyPlanId = dtoPdsNoteItem.parentId ?: ""
        recordStatus = dtoPdsNoteItem.recordStatus ?: PdsRecordStatus.ACTIVE
        lastModified = dtoPdsNoteItem.localModifiedDateTime

        // Position, link and dates change only when the DTO carries a study plan item; otherwise
        // they keep their earlier values.
        dtoPdsNoteItem.studyPlanItem?.let { studyPlanItem ->
            position = studyPlanItem.position ?: 0
            universalLinkUrl = studyPlanItem.universalLinkUrl
            // A missing start date becomes today, while a missing end date stays null, so a
            // section sent without a start comes back dated to the day it was applied.
            startDate = studyPlanItem.startDateTime?.toLocalDate() ?: LocalDate.now()
            endDate = studyPlanItem.endDateTime?.toLocalDate()
        }
    }

    companion object {
        /**
         * Sent as usedFields with every outgoing item, marking which study plan item fields a
         * section uses.
         */
        private val STUDY_PLAN_SECTION_USED_FIELDS = listOf(
            PdsStudyPlanItemField.FIELD_TYPE,
            PdsStudyPlanItemField.FIELD_POSITION,
            PdsStudyPlanItemField.FIELD_TITLE,
            PdsStudyPlanItemField.FIELD_UNIVERSAL_LINK_URL,
            PdsStudyPlanItemField.FIELD_START_DATE_TIME,
            PdsStudyPlanItemField.FIELD_END_DATE_TIME,
        )
    }
}
