/*
 * Pairs each video property with its wire name; checkAndAdd appends that name to the given list
 * only if usedFields contains the constant, and otherwise leaves the list unchanged.
 */
package org.valnoria.pds.model.webservice.note.dto.item.card

enum class PdsVideoField(private val fieldName: String) {
    FIELD_ACCOUNT_ID("accountId"),
    FIELD_ASSET_ID("assetId"),
    FIELD_DOWNLOAD_URL("downloadUrl"),
    FIELD_DURATION("duration"),
    FIELD_STREAMING_URL("streamingUrl");

    fun checkAndAdd(usedFields: List<PdsVideoField>, toDeleteList: MutableList<String>) {
        if (usedFields.contains(this)) {
            toDeleteList.add(fieldName)
        }
    }
}
