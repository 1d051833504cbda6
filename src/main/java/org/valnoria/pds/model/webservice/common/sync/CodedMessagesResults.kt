/*
 * Counts success, error and warning messages; conflict defaults to false when omitted.
 */
package org.valnoria.pds.model.webservice.common.sync

data class CodedMessagesResults(
    val successCount: Int,
    val errorCount: Int,
    val warningCount: Int,
    val conflict: Boolean = false
)
