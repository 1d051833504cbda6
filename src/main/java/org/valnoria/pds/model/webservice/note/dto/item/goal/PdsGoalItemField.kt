/*
 * Ties each goal item property to its serialized name, so callers can collect the names of fields
 * to clear.
 */
package org.valnoria.pds.model.webservice.note.dto.item.goal

enum class PdsGoalItemField(private val fieldName: String) {
    FIELD_CONTENT("content"),
    FIELD_REMINDER_ID("reminderId"),
    FIELD_REF_IDS("refIds"),
    FIELD_EMPHASIS_AREA_IDS("emphasisAreaIds"),
    FIELD_PROGRESS_AMOUNT("progressAmount"),
    FIELD_PROGRESS_STEPS("progressSteps"),
    FIELD_CREATOR_LOCAL_CREATED_DATE_TIME("creatorLocalCreatedDateTime"),
    FIELD_CREATOR_LOCAL_MODIFIED_DATE_TIME("creatorLocalModifiedDateTime"),
    FIELD_TYPE("type");

    /**
     * Appends this constant's name only when usedFields contains it. For example, FIELD_TYPE with
     * FIELD_TYPE in usedFields appends "type". Each call appends at most once, even if usedFields
     * repeats the constant.
     */
    fun checkAndAdd(usedFields: List<PdsGoalItemField>, toDeleteList: MutableList<String>) {
        if (usedFields.contains(this)) {
            toDeleteList.add(fieldName)
        }
    }
}
