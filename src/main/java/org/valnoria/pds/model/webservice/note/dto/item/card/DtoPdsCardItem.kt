/*
 * Builds a card item payload whose deleteFields is derived during construction. For each of six
 * optional properties left null, the matching PdsCardField constant's checkAndAdd receives
 * usedFields and a shared collecting list. usedFields is marked transient, so serializers that
 * honour that modifier leave it out of the output.
 */
package org.valnoria.pds.model.webservice.note.dto.item.card

import org.valnoria.pds.model.webservice.note.type.PdsCardItemType
import org.threeten.bp.OffsetDateTime
import kotlin.jvm.Transient

data class DtoPdsCardItem(
    @Transient
    val usedFields: List<PdsCardField>,

    var type: PdsCardItemType? = null,
    var publishDate: OffsetDateTime? = null,
    var endDate: OffsetDateTime? = null,
    var title: String? = null,
    var description: String? = null,
    var url: String? = null,
    var swimId: String? = null,
    var audio: DtoPdsAudio? = null,
    var image: DtoPdsImage? = null,
    var video: DtoPdsVideo? = null,
    var deleteFields: List<String>? = null
) {

    /**
     * Runs after the constructor properties are assigned, so the null checks below see the
     * caller's values.
     */
    init {
        setDeletedFields(usedFields)
    }

    private fun setDeletedFields(usedFields: List<PdsCardField>) {
        val deletedFields = mutableListOf<String>()

        // Only audio, description, image, swimId, title and video are checked here, while type,
        // publishDate, endDate and url never are.
        if (audio == null) {
            PdsCardField.FIELD_AUDIO.checkAndAdd(usedFields, deletedFields)
        }
        if (description == null) {
            PdsCardField.FIELD_DESCRIPTION.checkAndAdd(usedFields, deletedFields)
        }
        if (image == null) {
            PdsCardField.FIELD_IMAGE.checkAndAdd(usedFields, deletedFields)
        }
        if (swimId == null) {
            PdsCardField.FIELD_SWIM_ID.checkAndAdd(usedFields, deletedFields)
        }
        if (title == null) {
            PdsCardField.FIELD_TITLE.checkAndAdd(usedFields, deletedFields)
        }
        if (video == null) {
            PdsCardField.FIELD_VIDEO.checkAndAdd(usedFields, deletedFields)
        }

        // For example, with only title null, FIELD_TITLE.checkAndAdd is the sole call. If the list
        // stays empty, deleteFields keeps whatever the caller passed.
        if (deletedFields.isNotEmpty()) {
            this.deleteFields = deletedFields
        }
    }

}
