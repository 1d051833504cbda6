/*
 * Boolean settings are written through suspend extension functions on SettingsRepository, each
 * storing its flag with setValue on one named preference. Each preference comes from either
 * devicePreferenceDataSource or userPreferenceDataSource, so which source a function touches
 * decides where that flag is kept. All functions except setSearchAssistantAccessEnabled are
 * private to this file. The tip-of-the-week setter is the only one that does more than store the
 * flag: it also calls setupDailyAlarm on the repository.
 */
package org.valnoria.ldssa.shared.model.repository

import kotlinx.datetime.LocalTime
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType

/**
 * Like the other device-scoped setters below, this writes to devicePreferenceDataSource and passes
 * the flag through as given, with no check against the current value.
 */
private suspend inline fun SettingsRepository.setListMode(enabled: Boolean) {
    devicePreferenceDataSource.listModePref.setValue(enabled)
}

private suspend inline fun SettingsRepository.setAccountCardDismissed(enabled: Boolean) {
    devicePreferenceDataSource.accountCardDismissedPref.setValue(enabled)
}

private suspend inline fun SettingsRepository.setAudioContinuousPlay(enabled: Boolean) {
    devicePreferenceDataSource.audioContinuousPlayPref.setValue(enabled)
}

private suspend inline fun SettingsRepository.setAudioMusicContinuousPlay(enabled: Boolean) {
    devicePreferenceDataSource.audioMusicContinuousPlayPref.setValue(enabled)
}

private suspend inline fun SettingsRepository.setLimitMobileNetwork(enabled: Boolean) {
    devicePreferenceDataSource.limitMobileNetworkPref.setValue(enabled)
}

private suspend inline fun SettingsRepository.setMediaSortBySize(enabled: Boolean) {
    devicePreferenceDataSource.mediaSortBySizePref.setValue(enabled)
}

private suspend inline fun SettingsRepository.setOfflineSearchEnabled(enabled: Boolean) {
    devicePreferenceDataSource.offlineSearchEnabledPref.setValue(enabled)
}

/**
 * Unlike most of its neighbours, this setter writes to userPreferenceDataSource, not the device
 * source.
 */
private suspend inline fun SettingsRepository.setRecentHighlightsExpanded(enabled: Boolean) {
    userPreferenceDataSource.recentHighlightsExpandedPref.setValue(enabled)
}

private suspend inline fun SettingsRepository.setRelatedContentAnnotationsFilterEnabled(enabled: Boolean) {
    devicePreferenceDataSource.relatedContentAnnotationsFilterEnabledPref.setValue(enabled)
}

private suspend inline fun SettingsRepository.setRelatedContentFootnotesFilterEnabled(enabled: Boolean) {
    devicePreferenceDataSource.relatedContentFootnotesFilterEnabledPref.setValue(enabled)
}

private suspend inline fun SettingsRepository.setRelatedContentImagesFilterEnabled(enabled: Boolean) {
    devicePreferenceDataSource.relatedContentImagesFilterEnabledPref.setValue(enabled)
}

private suspend inline fun SettingsRepository.setRelatedContentPublicationsFilterEnabled(enabled: Boolean) {
    devicePreferenceDataSource.relatedContentPublicationsFilterEnabledPref.setValue(enabled)
}

private suspend inline fun SettingsRepository.setRelatedContentVideosFilterEnabled(enabled: Boolean) {
    devicePreferenceDataSource.relatedContentVideosFilterEnabledPref.setValue(enabled)
}

/**
 * This is the only setter here without the private modifier, so code outside this file can call
 * it; it writes to the user preference source.
 */
suspend inline fun SettingsRepository.setSearchAssistantAccessEnabled(enabled: Boolean) {
    userPreferenceDataSource.searchAssistantAccessEnabledPref.setValue(enabled)
}

private suspend inline fun SettingsRepository.setShowSearchAssistantHelpTip(enabled: Boolean) {
    userPreferenceDataSource.showSearchAssistantHelpTipPref.setValue(enabled)
}

private suspend inline fun SettingsRepository.setShowArchivedContent(enabled: Boolean) {
    devicePreferenceDataSource.showArchivedContentPref.setValue(enabled)
}

private suspend inline fun SettingsRepository.setFeaturedMessagesNotificationEnabled(enabled: Boolean) {
    userPreferenceDataSource.featuredMessagesNotificationEnabledPref.setValue(enabled)
}

private suspend inline fun SettingsRepository.setLiveEventsNotificationEnabled(enabled: Boolean) {
    userPreferenceDataSource.liveEventsNotificationEnabledPref.setValue(enabled)
}

private suspend inline fun SettingsRepository.setSidebarOpenedWhenPinned(enabled: Boolean) {
    devicePreferenceDataSource.sidebarOpenedWhenPinnedPref.setValue(enabled)
}

private suspend inline fun SettingsRepository.setSimpleReaderMode(enabled: Boolean) {
    devicePreferenceDataSource.simpleReaderModePref.setValue(enabled)
}

/**
 * The preference is stored before the alarm call, so if setupDailyAlarm throws, the new flag value
 * is already saved and is not rolled back.
 */
private suspend inline fun SettingsRepository.setTipOfTheWeekNotificationEnabled(enabled: Boolean) {
    userPreferenceDataSource.tipOfTheWeekNotificationEnabledPref.setValue(enabled)
    // Schedule the tip alarm at 10:00 when enabled, clear it otherwise
    if (enabled) {
        // The LocalTime arguments are hour, minute, second and nanosecond, so this is exactly
        // 10:00:00.000.
        setupDailyAlarm(LocalTime(10, 0, 0, 0), NotificationType.TIP_OF_THE_WEEK)
    } else {
        // Passing null as the time, with the same NotificationType, is the only difference from
        // the enabled branch.
        setupDailyAlarm(null, NotificationType.TIP_OF_THE_WEEK)
    }
}
