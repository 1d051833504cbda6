package org.valnoria.ldssa.model.webservice.unitprogram.dto

/**
 * The place of a hymn in a meeting's program.
 */
enum class UpsSubitemSubType {
    OPENING,
    SACRAMENT,
    ADDITIONAL,
    CLOSING,
}
