/*
 * Pairs a locale with two check timestamps: lastChecked may be null, but previousLastChecked must
 * always be set.
 */
package org.valnoria.ldssa.model.db.userdata.badgecatalogdatecheck

import java.time.OffsetDateTime

import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

data class CatalogBadgeLastChecked(
    val locale: LocaleIso3,
    val lastChecked: OffsetDateTime?,
    val previousLastChecked: OffsetDateTime,
)
