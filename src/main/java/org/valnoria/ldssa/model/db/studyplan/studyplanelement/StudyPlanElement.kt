/*
 * Holds one study plan element as stored locally and converts it to and from the note item DTO
 * used for sync. toDtoPdsNoteItem builds an outgoing item from the current fields.
 * applyDtoPdsNoteItem overwrites the fields from an incoming item. The dirty and syncedToServer
 * flags are touched by neither conversion, so sync state survives a round trip through the DTO.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplanelement

import org.valnoria.pds.model.webservice.common.type.PdsContext
import org.valnoria.pds.model.webservice.common.type.PdsRecordStatus
import org.valnoria.pds.model.webservice.note.dto.item.DtoPdsNoteItem
import org.valnoria.pds.model.webservice.note.dto.item.studyplan.DtoPdsStudyPlanItem
import org.valnoria.pds.model.webservice.note.dto.item.studyplan.PdsStudyPlanItemField
import org.valnoria.pds.model.webservice.note.type.PdsStudyPlanType
import org.threeten.bp.OffsetDateTime

data class StudyPlanElement(
    var id: String = "",

    var recordStatus: PdsRecordStatus = PdsRecordStatus.ACTIVE,

    var studyPlanSectionId: String = "",

    var subitemId: String = "",

    var position: Int = 0,

    var title: String? = null,

    var subtitle: String? = null,

    var imageRenditions: String? = null,

    var universalLinkUrl: String? = null,

    var completed: Boolean = false,

    var lastModified: OffsetDateTime? = null,

    var dirty: Boolean = false,

    var syncedToServer: Boolean = false,

    var paragraphAids: List<String> = emptyList()
) {
    /**
     * The section id becomes the DTO's parentId. The boolean completed is sent as a progress
     * amount of exactly 1.0 or 0.0. Each outgoing item carries the same fixed field list as its
     * dataMap.
     */
    fun toDtoPdsNoteItem(): DtoPdsNoteItem = DtoPdsNoteItem(
        itemId = id,
        parentId = studyPlanSectionId,
        pdsContext = PdsContext.STUDY_PLAN.contextId,
        recordStatus = recordStatus,
        localModifiedDateTime = lastModified,
        studyPlanItem = DtoPdsStudyPlanItem(
            dataMap = STUDY_PLAN_ELEMENT_USED_FIELDS,
            type = PdsStudyPlanType.ELEMENT,
            subitemId = subitemId,
            position = position,
            title = title,
            subtitle = subtitle,
            imageRenditions = imageRenditions,
            universalLinkUrl = universalLinkUrl,
            progressAmount = if (completed) 1.0 else 0.0,
            paraIds = paragraphAids,
        )
    )

    /**
     * Absent top-level values fall back to the constructor defaults: an empty id, an empty section
     * id and ACTIVE status. When studyPlanItem is null, every item-level field keeps its previous
     * value.
     */
    fun applyDtoPdsNoteItem(dtoPdsNoteItem: DtoPdsNoteItem) {
        id = dtoPdsNoteItem.itemId ?: ""
        studyPlanSectionId = dtoPdsNoteItem.parentId ?: ""
        recordStatus = dtoPdsNoteItem.recordStatus ?: PdsRecordStatus.ACTIVE
        lastModified = dtoPdsNoteItem.localModifiedDateTime

        dtoPdsNoteItem.studyPlanItem?.let { studyPlanItem ->
            subitemId = studyPlanItem.subitemId ?: ""
            position = studyPlanItem.position ?: 0
            // A missing title is stored as an empty string, while a missing subtitle stays null.
            title = studyPlanItem.title ?: ""
            subtitle = studyPlanItem.subtitle
            imageRenditions = studyPlanItem.imageRenditions
            universalLinkUrl = studyPlanItem.universalLinkUrl
            // Completion needs an exact match, so 1.0 gives true, while 0.5 or a null amount gives
            // false.
            completed = (studyPlanItem.progressAmount ?: 0.0) == 1.0
            paragraphAids = studyPlanItem.paraIds ?: emptyList()
        }
    }

    companion object {
        /**
         * Shared by every element and passed unchanged as the dataMap of each DTO built by
         * toDtoPdsNoteItem.
         */
        private val STUDY_PLAN_ELEMENT_USED_FIELDS = listOf(
            PdsStudyPlanItemField.FIELD_TYPE,
            PdsStudyPlanItemField.FIELD_STUDY_PLAN_TYPE,
            PdsStudyPlanItemField.FIELD_POSITION,
            PdsStudyPlanItemField.FIELD_TITLE,
            PdsStudyPlanItemField.FIELD_IMAGE_RENDITIONS,
            PdsStudyPlanItemField.FIELD_UNIVERSAL_LINK_URL,
            PdsStudyPlanItemField.FIELD_PARA_IDS,
            PdsStudyPlanItemField.FIELD_PROGRESS_AMOUNT,
        )
    }
}
