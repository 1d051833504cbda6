/*
 * Room table holding an optional forced version string for each catalog and locale.
 */
package org.valnoria.ldssa.model.db.gl.forcecatalogversion

import androidx.room.Entity

import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

/**
 * The composite key allows only one row per roleCatalogName and locale pair.
 */
@Entity(primaryKeys = ["roleCatalogName", "locale"])
data class ForceCatalogVersion(
    val locale: LocaleIso3,
    val roleCatalogName: String,
    val forceVersion: String?,
)
