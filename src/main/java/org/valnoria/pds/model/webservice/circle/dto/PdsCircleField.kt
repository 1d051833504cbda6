package org.valnoria.pds.model.webservice.circle.dto

enum class PdsCircleField(private val fieldName: String) {
    FIELD_DESCRIPTION("description"),

    FIELD_PARENT_TEMPLATE_ID("parentTemplateId"),
    ;

    // Adds this field's name to toDeleteList when the field is among usedFields
    fun checkAndAdd(usedFields: List<PdsCircleField>, toDeleteList: MutableList<String>) {
        if (usedFields.contains(this)) {
            // Adds the wire name such as "description", not the constant name; repeated calls
            // append duplicates.
            toDeleteList.add(fieldName)
        }
    }
}
