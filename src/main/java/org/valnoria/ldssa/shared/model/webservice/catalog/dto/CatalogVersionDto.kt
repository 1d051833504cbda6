/*
 * Serializable holder for one catalog version number, defaulting to 0 when absent.
 */
package org.valnoria.ldssa.shared.model.webservice.catalog.dto

import kotlinx.serialization.Serializable

@Serializable
data class CatalogVersionDto(
    val catalogVersion: Long = 0L
)
