/*
 * Holds one note item for the web service. Shared fields identify it, place it in a tree and
 * record its status and local change time. Separate nullable slots hold each kind of item payload.
 * Gson's SerializedName maps each slot to a versioned JSON key, for example contentItem to
 * "contentItemV1". Every field is nullable and defaults to null.
 */
package org.valnoria.pds.model.webservice.note.dto.item

import com.google.gson.annotations.SerializedName
import org.valnoria.pds.model.webservice.common.type.PdsRecordStatus
import org.valnoria.pds.model.webservice.note.dto.item.card.DtoPdsCardItem
import org.valnoria.pds.model.webservice.note.dto.item.content.DtoPdsContentItem
import org.valnoria.pds.model.webservice.note.dto.item.event.DtoPdsEventItem
import org.valnoria.pds.model.webservice.note.dto.item.goal.DtoPdsGoalItem
import org.valnoria.pds.model.webservice.note.dto.item.response.DtoPdsResponseItem
import org.valnoria.pds.model.webservice.note.dto.item.share.DtoPdsShareItem
import org.valnoria.pds.model.webservice.note.dto.item.studyplan.DtoPdsStudyPlanItem
import org.valnoria.pds.model.webservice.note.type.PdsTreeType
import org.threeten.bp.OffsetDateTime

/**
 * The treeId default is evaluated from entityId at construction, so DtoPdsNoteItem(entityId =
 * "e1") yields treeId "e1". copy(entityId = "e2") keeps the old treeId, because copy passes the
 * current treeId.
 */
data class DtoPdsNoteItem (
    val itemId: String? = null,
    @Deprecated(
        message = "Use treeId (for either entityId or circleId)",
        replaceWith = ReplaceWith("treeId"),
    )
    val entityId: String? = null,
    val treeId: String? = entityId,
    val treeType: PdsTreeType? = null,
    val authorId: String? = null,
    val parentId: String? = null,
    val contextId: String? = null,
    val recordStatus: PdsRecordStatus? = null,
    val localModifiedDateTime: OffsetDateTime? = null,
    @SerializedName("contentItemV1")
    val contentItem: DtoPdsContentItem? = null,
    @SerializedName("cardItemV1")
    val cardItem: DtoPdsCardItem? = null,
    @SerializedName("eventItemV1")
    val eventItem: DtoPdsEventItem? = null,
    @SerializedName("goalItemV1")
    val goalItem: DtoPdsGoalItem? = null,
    @SerializedName("responseItemV1")
    val responseItem: DtoPdsResponseItem? = null,
    @SerializedName("shareItemV1")
    val shareItem: DtoPdsShareItem? = null,
    @SerializedName("studyPlanItemV1")
    val studyPlanItem: DtoPdsStudyPlanItem? = null
) {
    /**
     * Upper bounds on the lengths of type, flag, name and description values; nothing in this
     * class reads them.
     */
    companion object {
        const val MAX_TYPE_LENGTH = 20
        const val MAX_FLAG_LENGTH = 20
        const val MAX_NAME_LENGTH = 80
        const val MAX_DESCRIPTION_LENGTH = 180
    }
}
