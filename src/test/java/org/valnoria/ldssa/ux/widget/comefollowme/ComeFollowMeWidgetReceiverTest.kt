package org.valnoria.ldssa.ux.widget.comefollowme

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import kotlin.time.Clock
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.model.repository.ComeFollowMeCardRepository
import org.valnoria.ldssa.model.repository.deleteAll
import org.valnoria.ldssa.model.repository.insertAll
import org.valnoria.ldssa.shared.model.domain.ComeFollowMeCardItem
import org.valnoria.ldssa.shared.model.domain.ComeFollowMeCardItemId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen

/** The Come Follow Me home-screen widget: the host's update stores this week's lesson card in the widget's state. */
@RunWith(RobolectricTestRunner::class)
class ComeFollowMeWidgetReceiverTest {
    private lateinit var app: App
    private lateinit var cards: ComeFollowMeCardRepository
    private lateinit var settings: SettingsRepository
    private val today = Clock.System.todayIn(TimeZone.currentSystemDefault())

    @Before
    fun setUp() {
        app = StartScreen.startProcess()
        clearGlanceReceiverList()
        val component = app.generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        cards = component.comeFollowMeCardRepositoryProvider.get() as ComeFollowMeCardRepository
        settings = component.provideSettingsRepositoryProvider.get() as SettingsRepository
        // This week's card, as the program's Come Follow Me sync stores it.
        runBlocking {
            cards.insertAll(listOf(ComeFollowMeCardItem(ComeFollowMeCardItemId("cfm-51"), ItemId("item-cfm"), "Lesson 51", "John 3",
                today.minus(DatePeriod(days = 3)), today.plus(DatePeriod(days = 3)), ImageAssetId("img-cfm-51"))))
        }
    }

    /**
     * Glance keeps the list of the app's widget receivers in one DataStore for the JVM, filled the first time it
     * is read: it is emptied, as on a fresh install, so Glance reads the installed providers again.
     */
    private fun clearGlanceReceiverList() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val receivers = GlanceAppWidgetManager::class.java.getDeclaredMethod("getDataStore").apply { isAccessible = true }
            .invoke(GlanceAppWidgetManager(app)) as DataStore<Preferences>
        receivers.edit { it.clear() }
    }

    private fun placeAndUpdate(widgetId: Int): Preferences {
        val provider = ComponentName(app, ComeFollowMeWidgetReceiver::class.java)
        val widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app))
        widgets.addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
        widgets.bindAppWidgetId(widgetId, provider)
        val glanceId = GlanceAppWidgetManager(app).getGlanceIdBy(widgetId)
        val state = { runBlocking { getAppWidgetState(app, PreferencesGlanceStateDefinition, glanceId) } }
        // The update runs off the main thread: the link is blanked first, and the update is done once it is written again.
        runBlocking { updateAppWidgetState(app, glanceId) { it[ComeFollowMeWidgetReceiver.COME_FOLLOW_ME_URI] = "" } }
        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
        )
        ShadowLooper.idleMainLooper()
        ScreenTouch.await { state()[ComeFollowMeWidgetReceiver.COME_FOLLOW_ME_URI] != "" }
        return state()
    }

    @Test
    fun updatingAPlacedWidgetStoresThisWeeksLessonImageAndLink() {
        val state = placeAndUpdate(21)
        assertEquals("gospellibrary://come-follow-me?fromWidget=come-follow-me", state[ComeFollowMeWidgetReceiver.COME_FOLLOW_ME_URI])
        assertEquals("img-cfm-51", state[ComeFollowMeWidgetReceiver.COME_FOLLOW_ME_IMAGE_ASSET_ID])
        // The image server is out of reach: no size known yet, and the image is not recorded as looked up,
        // so the next update tries again.
        assertEquals(-1, state[ComeFollowMeWidgetReceiver.COME_FOLLOW_ME_IMAGE_ASSET_WIDTH])
        assertEquals(-1, state[ComeFollowMeWidgetReceiver.COME_FOLLOW_ME_IMAGE_ASSET_HEIGHT])
        assertNull(runBlocking { settings.devicePreferenceDataSource.currentComeFollowMeWidgetImageAssetIdPref.flow.first() })
    }

    @Test
    fun aWeekWithoutACardKeepsTheImageTheWidgetAlreadyShows() {
        placeAndUpdate(22)
        runBlocking { cards.deleteAll() }

        val state = placeAndUpdate(22)
        assertEquals("img-cfm-51", state[ComeFollowMeWidgetReceiver.COME_FOLLOW_ME_IMAGE_ASSET_ID])
        assertEquals("gospellibrary://come-follow-me?fromWidget=come-follow-me", state[ComeFollowMeWidgetReceiver.COME_FOLLOW_ME_URI])
    }
}
