/*
 * Outcome of a registration attempt, with RETRY between success and failure.
 */
package org.valnoria.pds.model.webservice.common.type

enum class RegistrationStatus {
    SUCCESS,
    RETRY,
    FAILURE
}
