/*
 * Room entity storing an optional force version for each locale and role catalog name pair, which
 * forms its primary key.
 */
package org.valnoria.ldssa.shared.model.db.gl.forcecatalogversion

import androidx.room.Entity
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

@Entity(
    primaryKeys = ["locale", "roleCatalogName"],
)
data class ForceCatalogVersion(
    val locale: LocaleIso3,
    val roleCatalogName: String,
    val forceVersion: String?,
)
