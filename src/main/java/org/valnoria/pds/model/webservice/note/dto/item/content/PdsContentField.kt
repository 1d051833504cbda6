/*
 * Lists the content item properties that DtoPdsContentItem can clear, each with the wire name it
 * writes into deleteFields.
 */
package org.valnoria.pds.model.webservice.note.dto.item.content

enum class PdsContentField(private val fieldName: String) {
    FIELD_TYPE("type"),
    FIELD_CONTENT("content"),
    FIELD_REF_ID("refId"),
    FIELD_EMPHASIS_AREA_ID("emphasisAreaId"),
    FIELD_CREATOR_LOCAL_CREATED_DATE_TIME("creatorLocalCreatedDateTime"),
    FIELD_CREATOR_LOCAL_MODIFIED_DATE_TIME("creatorLocalModifiedDateTime");


    /**
     * Matches by enum identity, so only the exact constant present in usedFields adds its name.
     */
    fun checkAndAdd(usedFields: List<PdsContentField>, toDeleteList: MutableList<String>) {
        if (usedFields.contains(this)) {
            toDeleteList.add(fieldName)
        }
    }
}
