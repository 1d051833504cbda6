/*
 * Builds a share item and, during construction, works out which fields to clear. A field goes into
 * deleteFields only when its value is null and usedFields names it. Only type, author name,
 * content and shared item ID are checked. Null ref, refType and imageIds are never listed.
 */
package org.valnoria.pds.model.webservice.note.dto.item.share

import org.valnoria.pds.model.webservice.common.DtoPdsContentPT
import org.valnoria.pds.model.webservice.note.type.PdsShareItemType

data class DtoPdsShareItem(

    @Transient
    val usedFields: List<PdsShareField>,

    val type: PdsShareItemType? = null,
    val authorPreferredName: String? = null,
    val content: DtoPdsContentPT? = null,
    val ref: String? = null,
    val refType: String? = null,
    val imageIds: List<String>? = null,
    val sharedItemId: String? = null,
    var deleteFields: List<String>? = null
) {

    /**
     * Runs after properties are set, so the null checks see the final constructor values.
     */
    init {
        setDeletedFields(usedFields)
    }

    private fun setDeletedFields(usedFields: List<PdsShareField>) {
        val toDeleteList = mutableListOf<String>()

        // For example, a null type with FIELD_TYPE in usedFields adds "type". A non-null type, or
        // an unlisted field, adds nothing.
        if (type == null) {
            PdsShareField.FIELD_TYPE.checkAndAdd(usedFields, toDeleteList)
        }
        if (authorPreferredName == null) {
            PdsShareField.FIELD_AUTHOR_NAME.checkAndAdd(usedFields, toDeleteList)
        }
        if (content == null) {
            PdsShareField.FIELD_CONTENT.checkAndAdd(usedFields, toDeleteList)
        }
        if (sharedItemId == null) {
            PdsShareField.FIELD_SHARED_ITEM_ID.checkAndAdd(usedFields, toDeleteList)
        }

        // An empty result leaves deleteFields as passed in, which is null by default, rather than
        // an empty list.
        if (toDeleteList.isNotEmpty()) {
            this.deleteFields = toDeleteList
        }
    }
}
