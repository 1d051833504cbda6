/*
 * Declares eight circle logical name constants; as a Kotlin enum, each also has a fixed ordinal.
 */
package org.valnoria.pds.model.webservice.circle.type

/**
 * Circle Logical Name Enum class.
 */
enum class PdsCircleLogicalName {
    HOUSEHOLD_CIRCLE,
    HOME_UNIT_CIRCLE,
    LAURELS_CIRCLE,
    MIA_MAIDS_CIRCLE,
    BEEHIVES_CIRCLE,
    PRIESTS_QUORUM_CIRCLE,
    TEACHERS_QUORUM_CIRCLE,
    DEACONS_QUORUM_CIRCLE
}
