package org.valnoria.ldssa.model.webservice.unitprogram.dto

import kotlinx.serialization.Serializable

/**
 * The meeting a unit program item is for.
 */
@Serializable
enum class UpsUnitItemType {
    SACRAMENT_MEETING,
    ELDERS_QUORUM_MEETING,
    RELIEF_SOCIETY_MEETING,
}
