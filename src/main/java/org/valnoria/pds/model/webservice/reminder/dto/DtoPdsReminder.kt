/*
 * Models one reminder for sync, and on construction works out which fields to send as deleted.
 */
package org.valnoria.pds.model.webservice.reminder.dto

import java.util.ArrayList

import org.valnoria.pds.model.webservice.common.type.PdsRecordStatus

data class DtoPdsReminder(@Transient val usedFields: List<PdsReminderField>,
                          val reminderId: String,
                          val creatorEntityId: String? = null,
                          val itemId: String?,
                          val recordStatus: PdsRecordStatus = PdsRecordStatus.ACTIVE,
                          val contextId: String,
                          var deleteFields: List<String>? = null) {

    init {
        setDeletedFields(usedFields)
    }

    /**
     * A deleteFields passed in is kept unchanged. Otherwise a null itemId may add FIELD_ITEM_ID
     * through checkAndAdd against usedFields, and an empty result leaves deleteFields null.
     */
    private fun setDeletedFields(usedFields: List<PdsReminderField>) {
        if (deleteFields != null) {
            return
        }

        val tempDeletedFields = ArrayList<String>()
        if (itemId == null) PdsReminderField.FIELD_ITEM_ID.checkAndAdd(usedFields, tempDeletedFields)

        if (tempDeletedFields.isNotEmpty()) {
            this.deleteFields = tempDeletedFields
        }
    }

}
