package org.valnoria.ldssa.ux.widget.verseoftheday

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import java.util.Locale
import kotlin.time.Clock
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.shared.model.db.language.LanguageDatabase
import org.valnoria.ldssa.shared.model.db.language.language.Language
import org.valnoria.ldssa.shared.model.db.verseoftheday.VerseOfTheDayDatabase
import org.valnoria.ldssa.shared.model.db.verseoftheday.verseoftheday.VerseOfTheDayEntity
import org.valnoria.ldssa.shared.model.domain.LangBcp47
import org.valnoria.ldssa.shared.model.domain.LanguageId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.main.StartScreen

/**
 * The verse-of-the-day home-screen widget: the host's update stores today's verse in the device's language
 * (as the library names it, English when the library lacks it) in the widget's state.
 */
@RunWith(RobolectricTestRunner::class)
class VerseOfTheDayWidgetReceiverTest {
    private val deviceLocale = Locale.getDefault()
    private lateinit var app: App
    private val today = Clock.System.todayIn(TimeZone.currentSystemDefault())

    @After
    fun restoreLocale() = Locale.setDefault(deviceLocale)

    /**
     * The program's process on a device set to [locale], with the library's language list (as its download
     * stores it) and the verses of the day for English, Spanish and Tagalog.
     */
    private fun startOnDevice(locale: Locale) = runBlocking {
        Locale.setDefault(locale)
        app = StartScreen.startProcess()
        clearGlanceReceiverList()
        val component = app.generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        (component.provideLanguageDatabaseProvider.get() as LanguageDatabase).languageDao().insertAll(
            listOf(
                Language(LanguageId(1), "English", "000", LocaleIso3("eng"), LangBcp47("en")),
                Language(LanguageId(3), "Español", "002", LocaleIso3("spa"), LangBcp47("es")),
                Language(LanguageId(40), "Tagalog", "057", LocaleIso3("tgl"), LangBcp47("tl")),
            )
        )
        (component.provideVerseOfTheDayDatabaseProvider.get() as VerseOfTheDayDatabase).verseOfTheDayDao().insert(
            listOf("eng" to "John 3:16", "spa" to "Juan 3:16", "tgl" to "Juan 3:16 (tgl)").map { (lang, title) ->
                VerseOfTheDayEntity(LocaleIso3(lang), today, title, "/scriptures/nt/john/3.16", "For God so loved the world")
            }
        )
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

    /** The widget placed on the home screen, the host's update to its receiver, then what it stored. */
    private fun placeUpdateAndRead(widgetId: Int): VerseOfTheDayWidgetItem = runBlocking {
        val provider = ComponentName(app, VerseOfTheDayWidgetReceiver::class.java)
        val widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app))
        widgets.addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
        widgets.bindAppWidgetId(widgetId, provider)
        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
        )
        ShadowLooper.idleMainLooper()
        val glanceId = GlanceAppWidgetManager(app).getGlanceIdBy(widgetId)
        val json = getAppWidgetState<Preferences>(app, PreferencesGlanceStateDefinition, glanceId)[VerseOfTheDayWidgetReceiver.VERSE_KEY]
        Json.decodeFromString(VerseOfTheDayWidgetItem.serializer(), json ?: error("no verse stored for widget $widgetId"))
    }

    @Test
    fun updatingAPlacedWidgetStoresTodaysVerseInTheDeviceLanguage() {
        startOnDevice(Locale("es", "MX"))
        val verse = placeUpdateAndRead(11)
        assertEquals("Juan 3:16", verse.title)
        assertEquals("For God so loved the world", verse.text)
        assertEquals("gospellibrary://content/scriptures/nt/john/3.16?lang=spa", verse.uri)
    }

    @Test
    fun aDeviceLanguageTheLibraryLacksGetsTheEnglishVerse() {
        startOnDevice(Locale.GERMANY)
        val verse = placeUpdateAndRead(12)
        assertEquals("John 3:16", verse.title)
        assertEquals("gospellibrary://content/scriptures/nt/john/3.16?lang=eng", verse.uri)
    }

    @Test
    fun aFilipinoDeviceGetsTheVerseInTheChurchsTagalog() {
        startOnDevice(Locale("fil", "PH"))
        assertEquals("Juan 3:16 (tgl)", placeUpdateAndRead(13).title)
    }
}
