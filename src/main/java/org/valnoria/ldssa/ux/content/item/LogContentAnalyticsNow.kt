/*
 * Gathers the selected subitem's title and URI, the item's language, group and URI, and the
 * current display settings into string attributes, then logs them as one business-level "Content
 * Viewed" event. Missing titles, URIs and flow values become empty strings, and the optional
 * display settings are added only when present.
 */
package org.valnoria.ldssa.ux.content.item

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsContentType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsNotificationStateType

suspend fun ContentViewModel.logContentAnalyticsNow(subitemId: SubitemId) {
    // Title and URI are looked up by the view model's itemId together with the given subitem.
    val contentTitle = contentRepository.getSubitemTitle(itemId, subitemId) ?: ""
    val contentUri = contentRepository.getSubitemUri(itemId, subitemId) ?: ""
    // The sheet music preference only matters for music content
    val showAsSheetMusic = itemContentTypeFlow.value == ContentType.MUSIC &&
        (settingsRepository.devicePreferenceDataSource.showMusicAsSheetMusicPref.flow as Flow<Boolean>).first()

    // Non-music content, or music with the preference off, is reported as TEXT; only music with
    // the sheet music preference on becomes SHEET_MUSIC.
    val contentType = if (showAsSheetMusic) {
        AnalyticsContentType.SHEET_MUSIC
    } else {
        AnalyticsContentType.TEXT
    }

    val screenCastOrShared = castShareUtil.isScreenCastOrShared()
    // Settings are fetched once, so every display-option attribute below comes from the same
    // returned object.
    val displayOptionsSettings = getAnalyticsDisplayOptionsSettings()

    val attributes = buildMap<String, String> {
        put("Content Type", contentType.value)
        put("Content Language", languageNameInEnglishFlow.value ?: "")
        put("Content Group", categoryNameFlow.value ?: "")
        put("Item URI", itemUriFlow.value ?: "")
        put("Title", contentTitle)
        put("URI", contentUri)
        put(
            "Display Options Background Use System",
            getValueForAnalytic(displayOptionsSettings.backgroundUseSystem),
        )
        put(
            "Display Options Show Footnotes",
            getValueForAnalytic(displayOptionsSettings.showFootnotes),
        )
        put("Display Options Background", displayOptionsSettings.analyticsDisplayOptionsBackground.value)
        // Font type, sheet music display type and text size are nullable and leave their keys out
        // of the map when null.
        displayOptionsSettings.analyticsDisplayOptionsFontType?.let {
            put("Display Options Font Type", it.value)
        }
        displayOptionsSettings.analyticsDisplayOptionsSheetMusicDisplayType?.let {
            put("Display Options Sheet Music Display Type", it.value)
        }
        displayOptionsSettings.analyticsDisplayOptionsTextSize?.let {
            put("Display Options Text Size", it.value)
        }
        // This attribute is only present when true, so its value is always "Allowed"; its absence
        // means not cast or shared.
        if (screenCastOrShared) {
            put("Screen Cast or Shared", getValueForAnalytic(screenCastOrShared))
        }
    }

    (analytics as DefaultAnalytics).logAnalytic(AnalyticEvent("Content Viewed", AnalyticsScopeLevel.BUSINESS, attributes))
}

/**
 * The attribute text reported for an on/off value: "Allowed" when on, "Disallowed" when off (the
 * same helper NotificationAnalyticsUtil uses).
 */
private fun getValueForAnalytic(enabled: Boolean): String =
    (if (enabled) AnalyticsNotificationStateType.ALLOWED else AnalyticsNotificationStateType.DISALLOWED).value
