/*
 * Builds the request body for an event item and, while it is constructed, puts into deleteFields
 * the name of each checked field that the caller listed in usedFields but left null. usedFields is
 * marked transient on the JVM, so serializers that honour that flag leave it out. Only title,
 * description, location and links are checked; the other Field constants never reach deleteFields.
 */
package org.valnoria.pds.model.webservice.note.dto.item.event

import org.valnoria.pds.model.webservice.common.DtoPdsContentPT
import org.threeten.bp.OffsetDateTime

data class DtoPdsEventItem(
    @Transient val usedFields: List<Field>,
    var type: Type? = null,
    var title: String? = null,
    var description: DtoPdsContentPT? = null,
    var location: String? = null,
    var scheduleId: String? = null,
    var startDateTime: OffsetDateTime? = null,
    var endDateTime: OffsetDateTime? = null,
    var links: List<DtoPdsLink>? = null,
    var deleteFields: List<String>? = null
) {
    init {
        // Runs after the constructor properties are set; later changes to the vars do not refresh
        // deleteFields.
        setDeletedFields(usedFields)
    }

    // Marks used fields that have no value so the service deletes them
    private fun setDeletedFields(usedFields: List<Field>) {
        val toDeleteList = mutableListOf<String>()
        if (title == null) Field.FIELD_TITLE.checkAndAdd(usedFields, toDeleteList)
        if (description == null) Field.FIELD_DESCRIPTION.checkAndAdd(usedFields, toDeleteList)
        if (location == null) Field.FIELD_LOCATION.checkAndAdd(usedFields, toDeleteList)
        if (links == null) Field.FIELD_LINKS.checkAndAdd(usedFields, toDeleteList)
        // Example: usedFields [FIELD_TITLE, FIELD_LOCATION], title null, location "Room" gives
        // deleteFields ["title"]. An empty result leaves the constructor value, which is null by
        // default.
        if (toDeleteList.isNotEmpty()) deleteFields = toDeleteList
    }

    enum class Type {
        ACTIVITY
    }

    enum class Field(val fieldName: String) {
        FIELD_TITLE("title"),
        FIELD_DESCRIPTION("description"),
        FIELD_LOCATION("location"),
        FIELD_SCHEDULE_ID("scheduleId"),
        FIELD_START_DATE_TIME("startDateTime"),
        FIELD_END_DATE_TIME("endDateTime"),
        FIELD_LINKS("links"),
        FIELD_TYPE("type");

        fun checkAndAdd(usedFields: List<Field>, toDeleteList: MutableList<String>) {
            if (usedFields.contains(this)) toDeleteList.add(fieldName)
        }
    }
}
