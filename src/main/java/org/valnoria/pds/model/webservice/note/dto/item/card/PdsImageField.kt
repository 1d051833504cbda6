/*
 * Pairs each image property with its wire name; checkAndAdd appends that name when the caller's
 * list contains the constant.
 */
package org.valnoria.pds.model.webservice.note.dto.item.card

enum class PdsImageField(private val fieldName: String) {
    FIELD_ALT_TEXT("altText"),
    FIELD_FULL("full"),
    FIELD_RENDITIONS("renditions");

    fun checkAndAdd(usedFields: List<PdsImageField>, toDeleteList: MutableList<String>) {
        if (usedFields.contains(this)) {
            toDeleteList.add(fieldName)
        }
    }
}
