/*
 * Carries a reaction to a note item. The usedFields list is marked @Transient, so serializers that
 * honour transient fields leave it out. Construction runs the deletion step in init.
 */
package org.valnoria.pds.model.webservice.note.dto.item.response

data class DtoPdsResponseItem(

    @Transient
    val usedFields: List<Field>,

    var type: Type? = null,
    var response: String? = null,
    var allResponses: Map<String, String>? = null,
    var deleteFields: List<String>? = null
) {

    /**
     * Runs after all constructor properties are assigned. Since the step below adds nothing,
     * deleteFields keeps the value it was given, which is null by default.
     */
    init {
        setDeletedFields(usedFields)
    }

    // No response fields are marked for deletion
    private fun setDeletedFields(usedFields: List<Field>) {
    }

    enum class Field(val fieldName: String) {
        FIELD_RESPONSE("response"),
        FIELD_ALL_RESPONSES("allResponses"),
        FIELD_TYPE("type");

        /**
         * Appends fieldName only when this constant is in usedFields; otherwise the list is
         * unchanged.
         */
        fun checkAndAdd(usedFields: List<Field>, toDeleteList: MutableList<String>) {
            if (usedFields.contains(this)) {
                toDeleteList.add(fieldName)
            }
        }
    }

    enum class Type {
        RSVP, LIKE, REPORT, POST
    }
}
