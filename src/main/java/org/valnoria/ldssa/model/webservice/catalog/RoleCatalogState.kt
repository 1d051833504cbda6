package org.valnoria.ldssa.model.webservice.catalog

import org.valnoria.ldssa.shared.model.webservice.catalog.dto.catalog.CustomCatalogMetaDto

/**
 * What a role catalog check found for a locale: [error] when the check failed, [rebuild] when
 * role-based content was removed and the catalog must be rebuilt, and the role catalogs to
 * install ([missingCatalogs]) or update ([updateCatalogs]), each paired with the version to reach.
 */
class RoleCatalogState {
    var error: Boolean = false
    var rebuild: Boolean = false
    val missingCatalogs: MutableList<Pair<CustomCatalogMetaDto, String>> = mutableListOf()
    val updateCatalogs: MutableList<Pair<CustomCatalogMetaDto, String>> = mutableListOf()
}
