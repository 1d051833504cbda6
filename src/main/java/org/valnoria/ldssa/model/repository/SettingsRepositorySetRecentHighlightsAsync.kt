/*
 * Packs the recent highlight color-and-style pairs into one string and saves it in device
 * preferences.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle

suspend fun SettingsRepository.setRecentHighlightsAsync(items: List<HighlightColorAndStyle>) {
    // Each item is written as color, dot, style, comma, so two items give "c1.s1,c2.s2," with a
    // trailing comma.
    val txt = buildString {
        // Only the first five items are kept.
        items.take(5).forEach {
            append(it.color)
            append(".")
            append(it.style)
            append(",")
        }
    }
    devicePreferenceDataSource.recentHighlightsPref.setValue(txt)
}
