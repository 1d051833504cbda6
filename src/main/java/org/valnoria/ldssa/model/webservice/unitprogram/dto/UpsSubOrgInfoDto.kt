/*
 * Serializable description of a sub-organization, whose id is read and written through
 * UnitProgramSubOrgIdSerializer.
 */
package org.valnoria.ldssa.model.webservice.unitprogram.dto

import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubOrgId
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubOrgIdSerializer

/**
 * Only type has a default. Permissions may be null and maps each UpsSubOrgPermissionType to a
 * UpsPermissionType.
 */
@Serializable
data class UpsSubOrgInfoDto(
    @Serializable(with = UnitProgramSubOrgIdSerializer::class)
    val subOrgId: UnitProgramSubOrgId,
    val type: UpsSubOrgType? = null,
    val name: String,
    val permissions: Map<UpsSubOrgPermissionType, UpsPermissionType>?,
)
