package org.valnoria.ldssa.model.webservice.unitprogram.dto

/**
 * The part of a sub-organization's programs that a permission covers; FULL covers all of it.
 */
enum class UpsSubOrgPermissionType {
    FULL,
    MUSIC,
    PRAYER,
    SPEAKER,
    TOPIC,
    ANNOUNCEMENT,
}
