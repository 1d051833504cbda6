/*
 * Carries a video's identifiers, download and streaming URLs and duration as nullable mutable
 * properties, and passes its PdsVideoField selection to setDeletedFields during construction.
 */
package org.valnoria.pds.model.webservice.note.dto.item.card

data class DtoPdsVideo(
    @Transient
    val usedFields: List<PdsVideoField>,
    var videoId: String? = null,
    var assetId: String? = null,
    var accountId: String? = null,
    var downloadUrl: String? = null,
    var streamingUrl: String? = null,
    var duration: String? = null,
    var deleteFields: List<String>? = null,
) {
    init {
        setDeletedFields(usedFields)
    }

    private fun setDeletedFields(usedFields: List<PdsVideoField>) {
    }
}
