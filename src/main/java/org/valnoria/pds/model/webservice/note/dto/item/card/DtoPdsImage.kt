/*
 * Builds an image payload whose deleteFields is derived during construction from which of altText,
 * full and renditions are null. It consults the transient usedFields through each PdsImageField
 * constant's checkAndAdd.
 */
package org.valnoria.pds.model.webservice.note.dto.item.card

import kotlin.jvm.Transient

data class DtoPdsImage(
    @Transient
    val usedFields: List<PdsImageField>,

    var imageId: String? = null,
    var altText: String? = null,
    var full: Boolean? = null,
    var renditions: String? = null,
    var deleteFields: List<String>? = null
) {

    init {
        setDeletedFields(usedFields)
    }

    private fun setDeletedFields(usedFields: List<PdsImageField>) {
        val deletedFields = mutableListOf<String>()

        // imageId is never checked, so it never contributes an entry to the list.
        if (altText == null) {
            PdsImageField.FIELD_ALT_TEXT.checkAndAdd(usedFields, deletedFields)
        }
        if (full == null) {
            PdsImageField.FIELD_FULL.checkAndAdd(usedFields, deletedFields)
        }
        if (renditions == null) {
            PdsImageField.FIELD_RENDITIONS.checkAndAdd(usedFields, deletedFields)
        }

        // This is skipped when the list is empty, so a caller-supplied deleteFields survives
        // unless at least one entry was collected.
        if (deletedFields.isNotEmpty()) {
            this.deleteFields = deletedFields
        }
    }
}
