/*
 * Holds one study-plan item for JSON exchange through Gson and, when built, works out which
 * caller-declared fields were left null so they can be sent as explicit deletions. The constructor
 * stores the values, and the init block passes usedFields to setDeletedFields. That method asks
 * each PdsStudyPlanItemField constant to add its JSON key when the matching property is null.
 */
package org.valnoria.pds.model.webservice.note.dto.item.studyplan

import com.google.gson.annotations.SerializedName

import org.valnoria.pds.model.webservice.note.type.PdsStudyPlanItemType
import org.valnoria.pds.model.webservice.note.type.PdsStudyPlanType
import org.threeten.bp.OffsetDateTime

/**
 * usedFields is transient, so Gson leaves it out of the JSON; it only lists which properties the
 * caller means to set or clear.
 */
data class DtoPdsStudyPlanItem(
    @Transient val usedFields: List<PdsStudyPlanItemField>,
    val type: PdsStudyPlanType? = null,
    val studyPlanType: PdsStudyPlanItemType? = null,
    val isoLang3: String? = null,
    @SerializedName("bookId") val itemId: String? = null,
    @SerializedName("docId") val subitemId: String? = null,
    val paraIds: List<String>? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val imageRenditions: String? = null,
    @SerializedName("universalLinkURL") val universalLinkUrl: String? = null,
    val startDateTime: OffsetDateTime? = null,
    val endDateTime: OffsetDateTime? = null,
    val progressAmount: Double? = null,
    val position: Int? = null,
    var deleteFields: List<String>? = null
) {
    /**
     * Kotlin sets the constructor properties before this block runs, so every field checked below
     * already holds its final value.
     */
    init {
        setDeletedFields(usedFields)
    }

    // Collects the names of used fields that are null so they can be sent as deletions
    private fun setDeletedFields(usedFields: List<PdsStudyPlanItemField>) {
        // A non-null deleteFields, whether passed in or carried over by copy(), is kept as it is
        // and not recomputed.
        if (deleteFields != null)
            return

        val deletedList: MutableList<String> = mutableListOf()

        // Each null property adds its JSON key only if its constant is in usedFields; for example,
        // usedFields [FIELD_TITLE, FIELD_POSITION] with title null and position 3 yields
        // ["title"].
        if (type == null) {
            PdsStudyPlanItemField.FIELD_TYPE.checkAndAdd(usedFields, deletedList)
        }
        if (studyPlanType == null) {
            PdsStudyPlanItemField.FIELD_STUDY_PLAN_TYPE.checkAndAdd(usedFields, deletedList)
        }
        if (isoLang3 == null) {
            PdsStudyPlanItemField.FIELD_ISO_LANG3.checkAndAdd(usedFields, deletedList)
        }
        if (itemId == null) {
            PdsStudyPlanItemField.FIELD_ITEM_ID.checkAndAdd(usedFields, deletedList)
        }
        if (subitemId == null) {
            PdsStudyPlanItemField.FIELD_SUBITEM_ID.checkAndAdd(usedFields, deletedList)
        }
        if (paraIds == null) {
            PdsStudyPlanItemField.FIELD_PARA_IDS.checkAndAdd(usedFields, deletedList)
        }
        if (title == null) {
            PdsStudyPlanItemField.FIELD_TITLE.checkAndAdd(usedFields, deletedList)
        }
        if (subtitle == null) {
            PdsStudyPlanItemField.FIELD_SUBTITLE.checkAndAdd(usedFields, deletedList)
        }
        if (imageRenditions == null) {
            PdsStudyPlanItemField.FIELD_IMAGE_RENDITIONS.checkAndAdd(usedFields, deletedList)
        }
        if (universalLinkUrl == null) {
            PdsStudyPlanItemField.FIELD_UNIVERSAL_LINK_URL.checkAndAdd(usedFields, deletedList)
        }
        if (startDateTime == null) {
            PdsStudyPlanItemField.FIELD_START_DATE_TIME.checkAndAdd(usedFields, deletedList)
        }
        if (endDateTime == null) {
            PdsStudyPlanItemField.FIELD_END_DATE_TIME.checkAndAdd(usedFields, deletedList)
        }
        if (progressAmount == null) {
            PdsStudyPlanItemField.FIELD_PROGRESS_AMOUNT.checkAndAdd(usedFields, deletedList)
        }
        if (position == null) {
            PdsStudyPlanItemField.FIELD_POSITION.checkAndAdd(usedFields, deletedList)
        }

        // An empty list is not stored, so deleteFields stays null when nothing was cleared.
        if (deletedList.isNotEmpty()) {
            deleteFields = deletedList
        }
    }

    companion object {
        const val MAX_PROGRESS = 1.0
        const val MIN_PROGRESS = 0.0
    }
}
