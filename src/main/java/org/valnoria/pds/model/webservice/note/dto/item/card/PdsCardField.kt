/*
 * Names the card properties a caller may mark for deletion, each paired with the string recorded
 * in place of the constant.
 */
package org.valnoria.pds.model.webservice.note.dto.item.card

enum class PdsCardField(private val fieldName: String) {
    FIELD_AUDIO("audio"),
    FIELD_DESCRIPTION("description"),
    FIELD_IMAGE("image"),
    FIELD_SWIM_ID("swimId"),
    FIELD_TITLE("title"),
    FIELD_URL("url"),
    FIELD_VIDEO("video"),
    FIELD_TYPE("type"),
    FIELD_PUBLISH_DATE("publishDate"),
    FIELD_END_DATE("endDate");

    /**
     * Adds the name on every matching call, so calling twice for one constant puts the name in the
     * list twice.
     */
    fun checkAndAdd(usedFields: List<PdsCardField>, toDeleteList: MutableList<String>) {
        if (usedFields.contains(this)) {
            toDeleteList.add(fieldName)
        }
    }
}
