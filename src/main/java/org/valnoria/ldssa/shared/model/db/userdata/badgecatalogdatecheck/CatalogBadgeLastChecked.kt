/*
 * Room entity holding one row per locale with its latest and previous catalog badge check times.
 */
package org.valnoria.ldssa.shared.model.db.userdata.badgecatalogdatecheck

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

@Entity
data class CatalogBadgeLastChecked(
    @PrimaryKey
    val locale: LocaleIso3,
    val lastChecked: Instant,
    val previousLastChecked: Instant,
)
