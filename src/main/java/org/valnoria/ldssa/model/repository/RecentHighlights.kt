/*
 * Suspending wrapper that returns getRecentHighlights' result unchanged, with an inferred type.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

internal suspend fun SettingsRepository.recentHighlights() =
    getRecentHighlights()
