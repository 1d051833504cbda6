/*
 * Downloads every sacrament meeting music publication set in remote config for one locale: the
 * URIs are resolved to catalog item ids, paired with the locale, and passed to the catalog assets
 * installer.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic

import org.valnoria.ldssa.model.data.LocaleAndItemId

internal suspend fun GetSacramentMeetingMusicTopicUiStateUseCase.downloadAllMusicItemsForLocale(locale: String) {
    val musicItemUris = remoteConfig.sacramentMeetingMusicUris.map { it.uri }
    val musicItemIds = catalogRepository.getAllItemIdsByUris(locale, musicItemUris)
    val localeAndItemIds = musicItemIds.map { LocaleAndItemId(locale, it.value) }
    catalogAssetsUtil.installOrUpdateAllItemFull(localeAndItemIds, true)
}
