/*
 * Describes one content item and works out at construction which properties to send as deletions:
 * a property counts when the caller listed it in usedFields and its value is null.
 */
package org.valnoria.pds.model.webservice.note.dto.item.content

import org.valnoria.pds.model.webservice.common.DtoPdsContentPT
import org.valnoria.pds.model.webservice.note.type.PdsContentItemType
import org.threeten.bp.OffsetDateTime

data class DtoPdsContentItem(
    @Transient
    val usedFields: List<PdsContentField>,
    val type: PdsContentItemType? = null,
    val content: DtoPdsContentPT? = null,
    val refId: String? = null,
    val emphasisAreaId: String? = null,
    @Deprecated("There should be a Item.localCreatedDateTime added soon")
    val creatorLocalCreatedDateTime: OffsetDateTime? = null,
    @Deprecated("Used Item Item.localModifiedDateTime")
    val creatorLocalModifiedDateTime: OffsetDateTime? = null,
    var deleteFields: List<String>? = null,
) {
    init {
        setDeletedFields(usedFields)
    }

    /**
     * Example: usedFields [FIELD_REF_ID, FIELD_TYPE] with type set and refId null gives
     * deleteFields ["refId"]. A null property that is not listed is never deleted.
     */
    private fun setDeletedFields(usedFields: List<PdsContentField>) {
        val toDeleteList = mutableListOf<String>()

        // Names are added in the order of these checks, not the order of usedFields.
        if (type == null) PdsContentField.FIELD_TYPE.checkAndAdd(usedFields, toDeleteList)
        if (content == null) PdsContentField.FIELD_CONTENT.checkAndAdd(usedFields, toDeleteList)
        if (refId == null) PdsContentField.FIELD_REF_ID.checkAndAdd(usedFields, toDeleteList)
        if (emphasisAreaId == null) PdsContentField.FIELD_EMPHASIS_AREA_ID.checkAndAdd(usedFields, toDeleteList)
        if (creatorLocalCreatedDateTime == null) PdsContentField.FIELD_CREATOR_LOCAL_CREATED_DATE_TIME.checkAndAdd(
            usedFields,
            toDeleteList
        )
        if (creatorLocalModifiedDateTime == null) PdsContentField.FIELD_CREATOR_LOCAL_MODIFIED_DATE_TIME.checkAndAdd(
            usedFields,
            toDeleteList
        )

        // With nothing to delete, deleteFields keeps its constructor value, null by default.
        // Otherwise the computed list replaces any value that was passed in.
        if (toDeleteList.isNotEmpty()) deleteFields = toDeleteList
    }
}
