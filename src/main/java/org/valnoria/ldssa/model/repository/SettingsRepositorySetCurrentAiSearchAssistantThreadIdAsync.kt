/*
 * Saves which AI search assistant thread is current in the user-level preferences, so the choice
 * is kept per user.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId

/**
 * A null threadId is stored as null, while a non-null string is first wrapped in AiSearchThreadId.
 */
suspend fun SettingsRepository.setCurrentAiSearchAssistantThreadIdAsync(threadId: String?) =
    userPreferenceDataSource.currentAiSearchAssistantThreadId.setValue(threadId?.let { AiSearchThreadId(it) })
