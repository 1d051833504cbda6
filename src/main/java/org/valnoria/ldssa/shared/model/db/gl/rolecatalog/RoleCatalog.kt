/*
 * Immutable record of one role catalog in one locale: display name, base URL, item source type,
 * optional version and installed flag.
 */
package org.valnoria.ldssa.shared.model.db.gl.rolecatalog

import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.RoleCatalogId

data class RoleCatalog(
    val id: RoleCatalogId,
    val locale: LocaleIso3,
    val name: String,
    val baseUrl: String,
    val catalogItemSourceType: CatalogItemSourceType,
    val version: String?,
    val installed: Boolean,
)
