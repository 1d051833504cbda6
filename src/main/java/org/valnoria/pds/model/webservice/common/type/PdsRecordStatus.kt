/*
 * Record lifecycle states; PdsContentService sends the chosen name as the upload's recordStatus
 * part.
 */
package org.valnoria.pds.model.webservice.common.type

enum class PdsRecordStatus {
    ACTIVE,
    INACTIVE,
    TRASHED,
    DELETED
}
