/*
 * Stores the preferred unit number as a user preference.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import org.valnoria.ldssa.shared.model.domain.UnitNumber

/**
 * A non-null string is wrapped in UnitNumber, and a null argument is stored as null.
 */
suspend fun SettingsRepository.setPreferredUnitNumberAsync(unitNumber: String?) =
    userPreferenceDataSource.preferredUnitNumber.setValue(unitNumber?.let { UnitNumber(it) })
