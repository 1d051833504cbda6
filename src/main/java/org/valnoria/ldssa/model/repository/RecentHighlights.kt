package org.valnoria.ldssa.model.repository

/**
 * Thin wrapper; the return type comes from getRecentHighlights.
 */
internal suspend fun SettingsRepository.recentHighlights() =
    getRecentHighlights()
