package org.valnoria.pds.model.webservice.common

/**
 * Represents a collection of PermissionGroups that are associated with one another by scope.
 */
data class DtoPdsEntityPermissionScope(
    val scope: String,
    val permissionKeys: List<String>
)
