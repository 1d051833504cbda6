/*
 * Maps a reminder field to its name; checkAndAdd appends that name to the given list when
 * usedFields contains the field.
 */
package org.valnoria.pds.model.webservice.reminder.dto

enum class PdsReminderField(private val fieldName: String) {
    FIELD_ITEM_ID("itemId");

    fun checkAndAdd(usedFields: List<PdsReminderField>, toDeleteList: MutableList<String>) {
        if (usedFields.contains(this)) {
            toDeleteList.add(fieldName)
        }
    }
}
