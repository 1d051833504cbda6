/*
 * Serializable holder for a list of custom catalog metadata entries; if the list is missing from
 * the input, it decodes as empty.
 */
package org.valnoria.ldssa.model.webservice.catalog.dto.catalog

import kotlinx.serialization.Serializable

@Serializable
data class DtoCustomCatalogs(
    val catalogs: List<DtoCustomCatalogMeta> = mutableListOf()
)
