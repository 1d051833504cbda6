/*
 * Immutable record of one role catalog for a locale; RoleCatalogDao_Impl writes all seven fields,
 * storing the source type as its enum name and installed as 1 or 0.
 */
package org.valnoria.ldssa.model.db.gl.rolecatalog

import org.valnoria.ldssa.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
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
