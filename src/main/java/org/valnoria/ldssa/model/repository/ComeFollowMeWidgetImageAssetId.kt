/*
 * Returns whatever getComeFollowMeWidgetImageAssetId yields, including null, through a suspending
 * SettingsRepository extension.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.repository.SettingsRepository

import org.valdaza.mobile.commons.data.ImageAssetId

internal suspend fun SettingsRepository.comeFollowMeWidgetImageAssetId(): ImageAssetId? =
    this.getComeFollowMeWidgetImageAssetId()
