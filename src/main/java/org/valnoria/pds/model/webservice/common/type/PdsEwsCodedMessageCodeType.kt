/*
 * Severity codes for coded messages, ordered from UNKNOWN and SUCCESS up to ERROR.
 */
package org.valnoria.pds.model.webservice.common.type

enum class PdsEwsCodedMessageCodeType {
    UNKNOWN,
    SUCCESS,
    INFO,
    WARNING,
    ERROR
}
