/*
 * Saves the tag sort order, a TagSortType, to device preferences; nothing else is updated.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import org.valnoria.ldssa.shared.model.domain.type.TagSortType

suspend fun SettingsRepository.setTagSortTypeAsync(
    sortType: TagSortType,
) {
    devicePreferenceDataSource.tagSortTypePref.setValue(sortType)
}
