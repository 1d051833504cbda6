/*
 * Holds optional audio attributes and a deleteFields list, while usedFields is marked transient
 * and handed during construction to a private setDeletedFields method.
 */
package org.valnoria.pds.model.webservice.note.dto.item.card

import kotlin.jvm.Transient

data class DtoPdsAudio(
    @Transient
    val usedFields: List<PdsAudioField>,

    var audioId: String? = null,
    var type: String? = null,
    var duration: String? = null,
    var streamingUrl: String? = null,
    var deleteFields: List<String>? = null
) {

    init {
        setDeletedFields(usedFields)
    }

    private fun setDeletedFields(usedFields: List<PdsAudioField>) {
    }
}
