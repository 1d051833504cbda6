package org.valnoria.pds.model.webservice.circle.type

/**
 * Circle Inclusion Type Enum class.
 */
enum class PdsCircleInclusionType {
    /**
     * UNKNOWN is a real constant, so an exhaustive when over this type must cover it as well.
     */
    INCLUDE, EXCLUDE, UNKNOWN
}
