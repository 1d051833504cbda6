package org.valnoria.pds.model.webservice.circle.type

/**
 * Circle Type Enum class.
 */
enum class PdsCircleType {
    /**
     * Declaration order sets ordinal, so reordering changes any stored or compared ordinal.
     */
    CIRCLE, JUST_IN_TIME, AD_HOC, UNKNOWN
}
