/*
 * Refreshes every Come Follow Me home-screen widget when an update broadcast arrives. It builds a
 * fixed deep-link URI, reads a fallback image asset id from remote config and finds today's card.
 * It reuses the image width and height saved in device preferences unless the card's image id
 * differs from the saved id. In that case it asks the image service for the size and saves the new
 * id and size. The results go into each widget's Glance state under the companion keys, and then
 * each widget is redrawn.
 */
package org.valnoria.ldssa.ux.widget.comefollowme

import android.appwidget.AppWidgetManager
import android.content.Context
import android.net.Uri
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.goAsync
import androidx.glance.appwidget.state.updateAppWidgetState
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.valdaza.mobile.commons.network.ApiResponse
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.ComeFollowMeCardRepository
import org.valnoria.ldssa.model.webservice.image.ImageService
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.widget.bookmarks.Hilt_BookmarkWidgetReceiver

open class ComeFollowMeWidgetReceiver : Hilt_BookmarkWidgetReceiver(1) {

    @Inject
    lateinit var comeFollowMeCardRepository: ComeFollowMeCardRepository
    @Inject
    lateinit var imageService: ImageService
    @Inject
    lateinit var remoteConfig: RemoteConfig
    @Inject
    lateinit var settingsRepository: SettingsRepository
    @Inject
    lateinit var uriUtil: UriUtil

    override val glanceAppWidget: GlanceAppWidget = ComeFollowMeWidget()

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // goAsync keeps the broadcast alive, off the main thread, until every widget's state is
        // written and redrawn, so the image lookup cannot block the main thread. It stands in for
        // super.onUpdate, whose own goAsync would take this broadcast's one pending result; the
        // widgets are redrawn below.
        goAsync(coroutineContext) {
            val mediumSizeWidgetUri = Uri.Builder()
                .scheme("gospellibrary")
                .authority("come-follow-me")
                .appendQueryParameter("fromWidget", "come-follow-me")
                .build()
            val fallbackImageAssetId = remoteConfig.getString("comeFollowMeImageAssetId")

            // The date is taken in the device's current default time zone, so the card changes at
            // local midnight. With no card for that date, imageAssetIdToLoad is null and no image
            // lookup happens.
            val currentCard = comeFollowMeCardRepository.getComeFollowMeCardItemByDate(Clock.System.todayIn(TimeZone.currentSystemDefault()))
            val imageAssetIdToLoad = currentCard?.imageAssetId

            // Image asset size stored by the previous update
            val initialImageAssetWidth = settingsRepository.devicePreferenceDataSource.currentComeFollowMeWidgetImageAssetWidthPref.flow.first()
            val initialImageAssetHeight = settingsRepository.devicePreferenceDataSource.currentComeFollowMeWidgetImageAssetHeightPref.flow.first()
            // Starting from the saved size means a skipped or failed lookup still writes the last
            // known size into the widget state.
            var imageAssetWidth = initialImageAssetWidth
            var imageAssetHeight = initialImageAssetHeight
            // Only look up the image size when the card's image differs from the stored one
            if (imageAssetIdToLoad != null &&
                imageAssetIdToLoad != settingsRepository.devicePreferenceDataSource.currentComeFollowMeWidgetImageAssetIdPref.flow.first()
            ) {
                // On any response other than Success nothing is saved, so the stored id stays the
                // old one and the next update tries the lookup again.
                val result = imageService.getImageInfo(imageAssetIdToLoad)
                if (result is ApiResponse.Success) {
                    result.data.let {
                        imageAssetWidth = it.width
                        imageAssetHeight = it.height

                        // The three writes are launched on appScope and not awaited, so they may
                        // finish after the widgets are redrawn. The widget state below takes the
                        // new size from the local vars, so it does not depend on these writes.
                        settingsRepository.appScope.launch {
                            settingsRepository.devicePreferenceDataSource.currentComeFollowMeWidgetImageAssetIdPref.setValue(imageAssetIdToLoad)
                        }
                        settingsRepository.appScope.launch {
                            settingsRepository.devicePreferenceDataSource.currentComeFollowMeWidgetImageAssetWidthPref.setValue(imageAssetWidth)
                        }
                        settingsRepository.appScope.launch {
                            settingsRepository.devicePreferenceDataSource.currentComeFollowMeWidgetImageAssetHeightPref.setValue(imageAssetHeight)
                        }
                    }
                }
            }

            val glanceAppWidgetManager = GlanceAppWidgetManager(context)
            val glanceIds = glanceAppWidgetManager.getGlanceIds(ComeFollowMeWidget::class.java)

            // With no widgets placed, the list is empty and no state is written, though the
            // preference writes above still run.
            glanceIds.forEach { glanceId ->
                updateAppWidgetState(context, glanceId) { prefs ->
                    prefs[COME_FOLLOW_ME_URI] = mediumSizeWidgetUri.toString()
                    // With no card, this key is left as it was, so the widget keeps its previous
                    // image id while width and height are still overwritten.
                    imageAssetIdToLoad?.let { prefs[COME_FOLLOW_ME_IMAGE_ASSET_ID] = it.value }
                    prefs[COME_FOLLOW_ME_IMAGE_ASSET_WIDTH] = imageAssetWidth
                    prefs[COME_FOLLOW_ME_IMAGE_ASSET_HEIGHT] = imageAssetHeight
                    prefs[COME_FOLLOW_ME_FALLBACK_IMAGE_ASSET_ID] = fallbackImageAssetId
                }
                // State is written before update, so the redraw sees the values just stored.
                ComeFollowMeWidget().update(context, glanceId)
            }
        }
    }

    companion object {
        /**
         * Keys into each widget's Glance preference state, written in onUpdate.
         */
        val COME_FOLLOW_ME_URI = stringPreferencesKey("comeFollowMeUri")

        val COME_FOLLOW_ME_IMAGE_ASSET_ID = stringPreferencesKey("comeFollowMeImageAssetId")
        val COME_FOLLOW_ME_IMAGE_ASSET_WIDTH = intPreferencesKey("comeFollowMeImageAssetWidth")
        val COME_FOLLOW_ME_IMAGE_ASSET_HEIGHT = intPreferencesKey("comeFollowMeImageAssetHeight")

        val COME_FOLLOW_ME_FALLBACK_IMAGE_ASSET_ID = stringPreferencesKey("comeFollowMeFallbackImageAssetId")
    }
}
