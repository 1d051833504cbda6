package org.valnoria.ldssa.model.webservice.unitprogram.dto

/**
 * The access a calling has to one part of a sub-organization's programs.
 */
enum class UpsPermissionType {
    READ,
    WRITE,
}
