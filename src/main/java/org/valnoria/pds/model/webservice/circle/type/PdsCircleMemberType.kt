package org.valnoria.pds.model.webservice.circle.type

/**
 * Circle Member Type Enum class.
 */
enum class PdsCircleMemberType {
    /**
     * A when over this type must cover all three cases, UNKNOWN included.
     */
    OPTIONAL, MANDATORY, UNKNOWN
}
