/*
 * Takes a FeaturedStudyPlansServerType rather than a flag or string, and hands it unchanged to
 * featuredStudyPlansServerTypePref through setValue.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

import org.valnoria.ldssa.shared.model.domain.type.service.FeaturedStudyPlansServerType

suspend fun DevSettingsRepository.setFeaturedStudyPlansServerTypeAsync(type: FeaturedStudyPlansServerType) {
    devPreferenceDataSource.featuredStudyPlansServerTypePref.setValue(type)
}
