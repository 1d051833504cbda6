/*
 * Lets the repository's getRecentHighlights call be run as a suspend function value, returning
 * that call's result unchanged.
 */
package org.valnoria.ldssa.shared.model.repository

/**
 * Resumes [SettingsRepository.getRecentHighlights].
 */
class `SettingsRepository$getRecentHighlights$1`(
    private val repository: SettingsRepository,
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? =
        repository.getRecentHighlights()
}
