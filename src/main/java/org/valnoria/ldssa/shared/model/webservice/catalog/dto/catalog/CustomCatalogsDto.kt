/*
 * Serializable list of custom catalog entries, which decodes as an empty list when missing.
 */
package org.valnoria.ldssa.shared.model.webservice.catalog.dto.catalog

import kotlinx.serialization.Serializable

@Serializable
data class CustomCatalogsDto(
    val catalogs: List<CustomCatalogMetaDto> = mutableListOf(),
)
