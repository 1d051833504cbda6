/*
 * Gives each share item property its serialized key; DtoPdsShareItem uses these keys to list
 * fields for deletion.
 */
package org.valnoria.pds.model.webservice.note.dto.item.share

enum class PdsShareField(private val fieldName: String) {
    FIELD_TYPE("type"),
    FIELD_AUTHOR_NAME("authorPreferredName"),
    FIELD_CONTENT("content"),
    FIELD_REF("ref"),
    FIELD_REF_TYPE("refType"),
    FIELD_IMAGE_IDS("imageIds"),
    FIELD_SHARED_ITEM_ID("sharedItemId");

    /**
     * Appends the key only when usedFields contains this constant.
     */
    fun checkAndAdd(usedFields: List<PdsShareField>, toDeleteList: MutableList<String>) {
        if (usedFields.contains(this)) {
            toDeleteList.add(fieldName)
        }
    }
}
