package org.valnoria.ldssa.model.webservice.patriarchalblessing.dto

/**
 * The state of a member's patriarchal blessing request as the service sends it.
 */
enum class PatriarchalBlessingStatusDtoType {
    UNKNOWN,
    NO_REQUEST,
    PENDING,
    FULFILLED,
    NOT_FOUND,
}
