package org.valnoria.ldssa.model.webservice.unitprogram.dto

/**
 * The organization of a unit a unit program belongs to.
 */
enum class UpsSubOrgType {
    WARD_OR_BRANCH,
    RELIEF_SOCIETY,
    ELDERS_QUORUM,
}
