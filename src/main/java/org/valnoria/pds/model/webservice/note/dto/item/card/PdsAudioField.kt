/*
 * Pairs each audio property with its wire name; checkAndAdd appends that name only when the caller
 * listed the constant.
 */
package org.valnoria.pds.model.webservice.note.dto.item.card

enum class PdsAudioField(private val fieldName: String) {
    FIELD_TYPE("type"),
    FIELD_DURATION("duration"),
    FIELD_STREAMING_URL("streamingUrl");

    fun checkAndAdd(usedFields: List<PdsAudioField>, toDeleteList: MutableList<String>) {
        if (usedFields.contains(this)) {
            toDeleteList.add(fieldName)
        }
    }
}
