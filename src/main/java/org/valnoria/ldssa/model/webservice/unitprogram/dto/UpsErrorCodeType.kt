package org.valnoria.ldssa.model.webservice.unitprogram.dto

/**
 * Error code of a unit program service error.
 */
enum class UpsErrorCodeType {
    UNKNOWN,
}
