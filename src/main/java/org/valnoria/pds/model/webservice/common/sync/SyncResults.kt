/*
 * Sync outcome: a success flag, an incoming count defaulting to zero, and optional coded-message
 * counts.
 */
package org.valnoria.pds.model.webservice.common.sync

data class SyncResults(
    val success: Boolean,
    val incomingCount: Int = 0,
    val codedMessagesResults: CodedMessagesResults? = null
)
