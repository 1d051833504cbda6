/*
 * Room entity for the QuoteOfTheDay table: one row per locale and date pair, which together form
 * the primary key and are its only non-null fields.
 */
package org.valnoria.ldssa.shared.model.db.quoteoftheday.quoteoftheday

import androidx.room.Entity
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

@Entity(
    tableName = "QuoteOfTheDay",
    primaryKeys = ["locale", "date"],
)
data class QuoteOfTheDayEntity(
    val locale: LocaleIso3,
    val date: LocalDate,
    val title: String?,
    val uri: String?,
    val text: String?,
    val imageAssetId: ImageAssetId?,
)
