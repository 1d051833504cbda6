package org.valnoria.pds.model.webservice.circle.type

/**
 * Circle Member Status Enum class. Properties describe circle member status.
 */
enum class PdsCircleMemberStatus {
    /**
     * valueOf and name use these names, so renaming one breaks lookups by the old name.
     */
    INVITED, MEMBER, DECLINED, UNREACHABLE, UNKNOWN
}
