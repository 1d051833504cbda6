/*
 * Holds one dated quote entry for a locale, with title, uri, text and image asset each allowed to
 * be null.
 */
package org.valnoria.ldssa.model.repository

import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

data class QuoteOfTheDayItem(
    val locale: LocaleIso3,
    val date: LocalDate,
    val title: String?,
    val uri: String?,
    val text: String?,
    val imageAssetId: ImageAssetId?,
)
