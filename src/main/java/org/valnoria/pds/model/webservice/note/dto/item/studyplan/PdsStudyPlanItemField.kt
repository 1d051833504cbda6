/*
 * Maps each study-plan item property to its JSON key, which follows the SerializedName names such
 * as "bookId" and "docId" rather than the Kotlin property names.
 */
package org.valnoria.pds.model.webservice.note.dto.item.studyplan

enum class PdsStudyPlanItemField(private val fieldName: String) {

    FIELD_TYPE("type"),
    FIELD_STUDY_PLAN_TYPE("studyPlanType"),
    FIELD_ISO_LANG3("isoLang3"),
    FIELD_ITEM_ID("bookId"),
    FIELD_SUBITEM_ID("docId"),
    FIELD_PARA_IDS("paraIds"),
    FIELD_TITLE("title"),
    FIELD_SUBTITLE("subtitle"),
    FIELD_IMAGE_RENDITIONS("imageRenditions"),
    FIELD_UNIVERSAL_LINK_URL("universalLinkURL"),
    FIELD_START_DATE_TIME("startDateTime"),
    FIELD_END_DATE_TIME("endDateTime"),
    FIELD_PROGRESS_AMOUNT("progressAmount"),
    FIELD_POSITION("position");

    fun checkAndAdd(usedFields: List<PdsStudyPlanItemField>, toDeleteList: MutableList<String>) {
        // Adds this constant's key at most once per call, however often it appears in usedFields.
        if (usedFields.contains(this)) {
            toDeleteList.add(fieldName)
        }
    }

}
