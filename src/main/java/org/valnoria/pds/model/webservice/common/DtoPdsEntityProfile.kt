package org.valnoria.pds.model.webservice.common

/**
 * Represents a profile of entities.
 */
data class DtoPdsEntityProfile(
    val entityId: String,
    val entityKeys: List<DtoPdsEntityKey>,
    val entityPermissionScope: DtoPdsEntityPermissionScope?
)
