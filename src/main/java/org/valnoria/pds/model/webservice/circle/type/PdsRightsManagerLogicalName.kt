package org.valnoria.pds.model.webservice.circle.type

/**
 * Circles Rights Manager Logical Name Enum class.
 */
enum class PdsRightsManagerLogicalName {
    /**
     * There is no UNKNOWN entry, so valueOf throws on any other name.
     */
    HOME_UNIT_LEADERS,
    HOUSEHOLD_LEADERS
}
