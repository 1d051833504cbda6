/*
 * Result codes for a sync pass, covering empty-queue, more-data and rejected-conflict cases.
 */
package org.valnoria.pds.model.webservice.common.type

enum class SyncResultCode {
    SYNC_SUCCESS,
    SYNC_QUEUE_EMPTY,
    SYNC_SUCCESS_MORE_DATA_EXISTS_IN_QUEUE,
    SYNC_CONFLICT_INCOMING_DATA_REJECTED,
    NOT_FOUND
}
