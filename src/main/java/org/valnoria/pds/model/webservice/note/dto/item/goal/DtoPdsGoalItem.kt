/*
 * Builds the request body for a goal item. While it is constructed, each null field other than
 * type passes its PdsGoalItemField constant to checkAndAdd, together with usedFields and a shared
 * list; a non-empty list then becomes deleteFields. usedFields is marked transient on the JVM. All
 * data properties are vals, so only deleteFields can change after construction.
 */
package org.valnoria.pds.model.webservice.note.dto.item.goal

import org.valnoria.pds.model.webservice.common.DtoPdsContentPT
import org.valnoria.pds.model.webservice.note.type.PdsGoalItemType
import org.threeten.bp.OffsetDateTime

data class DtoPdsGoalItem(
    @Transient val usedFields: List<PdsGoalItemField>,

    val type: PdsGoalItemType? = null,
    val emphasisAreaIds: List<String>? = null,
    val content: DtoPdsContentPT? = null,
    val reminderId: String? = null,
    val refIds: List<String>? = null,
    val progressAmount: Double? = null,
    val progressSteps: List<DtoPdsProgressStep>? = null,

    @Deprecated("There should be a Item.localCreatedDateTime added soon")
    val creatorLocalCreatedDateTime: OffsetDateTime? = null,
    @Deprecated("Used Item Item.localModifiedDateTime")
    val creatorLocalModifiedDateTime: OffsetDateTime? = null,
    var deleteFields: List<String>? = null
) {
    init {
        // Runs after every constructor property is assigned, so the null checks below see the
        // values the caller passed.
        setDeletedFields(usedFields)
    }

    // Marks used fields that have no value so the service deletes them
    private fun setDeletedFields(usedFields: List<PdsGoalItemField>) {
        val toDeleteList = mutableListOf<String>()
        // type is never checked here, so a type that is used but null is not passed to
        // checkAndAdd.
        if (emphasisAreaIds == null) PdsGoalItemField.FIELD_EMPHASIS_AREA_IDS.checkAndAdd(usedFields, toDeleteList)
        if (content == null) PdsGoalItemField.FIELD_CONTENT.checkAndAdd(usedFields, toDeleteList)
        if (reminderId == null) PdsGoalItemField.FIELD_REMINDER_ID.checkAndAdd(usedFields, toDeleteList)
        if (refIds == null) PdsGoalItemField.FIELD_REF_IDS.checkAndAdd(usedFields, toDeleteList)
        if (progressAmount == null) PdsGoalItemField.FIELD_PROGRESS_AMOUNT.checkAndAdd(usedFields, toDeleteList)
        if (progressSteps == null) PdsGoalItemField.FIELD_PROGRESS_STEPS.checkAndAdd(usedFields, toDeleteList)
        // The deprecated timestamps are still checked like the other fields.
        if (creatorLocalCreatedDateTime == null) PdsGoalItemField.FIELD_CREATOR_LOCAL_CREATED_DATE_TIME.checkAndAdd(usedFields, toDeleteList)
        if (creatorLocalModifiedDateTime == null) PdsGoalItemField.FIELD_CREATOR_LOCAL_MODIFIED_DATE_TIME.checkAndAdd(usedFields, toDeleteList)
        // When nothing is collected, deleteFields keeps the value given to the constructor, which
        // is null by default.
        if (toDeleteList.isNotEmpty()) deleteFields = toDeleteList
    }
}
