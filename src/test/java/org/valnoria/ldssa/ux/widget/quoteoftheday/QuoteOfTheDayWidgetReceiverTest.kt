package org.valnoria.ldssa.ux.widget.quoteoftheday

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.core.DataStore
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.compose
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import kotlin.time.Clock
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.shared.model.db.language.LanguageDatabase
import org.valnoria.ldssa.shared.model.db.language.language.Language
import org.valnoria.ldssa.shared.model.db.quoteoftheday.QuoteOfTheDayDatabase
import org.valnoria.ldssa.shared.model.db.quoteoftheday.quoteoftheday.QuoteOfTheDayEntity
import org.valnoria.ldssa.shared.model.domain.LangBcp47
import org.valnoria.ldssa.shared.model.domain.LanguageId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen

/** The quote-of-the-day home-screen widget: the host's update stores today's quote in the widget's state. */
@RunWith(RobolectricTestRunner::class)
class QuoteOfTheDayWidgetReceiverTest {
    private lateinit var app: App
    private lateinit var component: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
    private val eng = LocaleIso3("eng")
    private val today = Clock.System.todayIn(TimeZone.currentSystemDefault())

    @Before
    fun setUp() = runBlocking {
        app = StartScreen.startProcess()
        clearGlanceReceiverList()
        component = app.generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        // The language list as the program's download stores it: the device language (English) is known.
        (component.provideLanguageDatabaseProvider.get() as LanguageDatabase).languageDao()
            .insertAll(listOf(Language(LanguageId(1), "English", "000", eng, LangBcp47("en"))))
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

    /**
     * The widget placed on the home screen (id [widgetId]), then the host's update broadcast to its receiver, which
     * stores the quote off the main thread: each update of these tests changes the stored quote.
     */
    private fun placeAndUpdate(widgetId: Int) {
        val provider = ComponentName(app, QuoteOfTheDayWidgetReceiver::class.java)
        val widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app))
        widgets.addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
        widgets.bindAppWidgetId(widgetId, provider)
        val before = storedQuote(widgetId)
        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
        )
        ShadowLooper.idleMainLooper()
        ScreenTouch.await { storedQuote(widgetId) != before }
    }

    private fun storedQuote(widgetId: Int): String? = runBlocking {
        val glanceId = GlanceAppWidgetManager(app).getGlanceIdBy(widgetId)
        getAppWidgetState<Preferences>(app, PreferencesGlanceStateDefinition, glanceId)[QuoteOfTheDayWidgetReceiver.QUOTE_KEY]
    }

    private fun storeQuotes(vararg quotes: QuoteOfTheDayEntity) = runBlocking {
        (component.provideQuoteOfTheDayDatabaseProvider.get() as QuoteOfTheDayDatabase).quoteOfTheDayDao().insert(quotes.toList())
    }

    @Test
    fun updatingAPlacedWidgetStoresTodaysQuoteInTheDeviceLanguage() {
        val widgetId = 7
        storeQuotes(
            QuoteOfTheDayEntity(eng, today, "Faith", "/general-conference/1", "Have faith.", ImageAssetId("img-1")),
            QuoteOfTheDayEntity(LocaleIso3("spa"), today, "Fe", "/general-conference/2", "Tened fe.", null),
        )
        placeAndUpdate(widgetId)

        val item = Json.decodeFromString(QuoteOfTheDayWidgetItem.serializer(), storedQuote(widgetId)!!)
        assertEquals("gospellibrary://content/general-conference/1?lang=eng", item.uri)
        assertEquals("Faith", item.title)
        assertEquals("Have faith.", item.text)
        assertEquals(ImageAssetId("img-1"), item.imageAssetId)
        // The image server is out of reach: the widget keeps the default image size.
        assertEquals(1920 to 1080, item.imageAssetWidth to item.imageAssetHeight)
    }

    /**
     * The host draws the widget from the RemoteViews of its composition, made of Glance's layouts (by the ids of
     * its R), not Glance's error layout. (The quote's rows are a list whose items Robolectric's host leaves
     * unbound; the test above reads them from the widget's state.)
     */
    @OptIn(ExperimentalGlanceApi::class)
    @Test
    fun theHostShowsAPlacedWidgetsLayout() {
        storeQuotes(QuoteOfTheDayEntity(eng, today, "Faith", "/general-conference/1", "Have faith.", null))
        placeAndUpdate(9)
        val glanceId = runBlocking { GlanceAppWidgetManager(app).getGlanceIdBy(9) }
        val views = runBlocking { QuoteOfTheDayWidget().compose(app, glanceId, size = DpSize(250.dp, 250.dp)) }
        val shown = views.apply(app, FrameLayout(app))
        assertEquals(listOf("Quote of the day"), shownText(shown))
        assertTrue(hasList(shown))
    }

    private fun shownText(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { shownText(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun hasList(view: View): Boolean =
        view is ListView || view is ViewGroup && (0 until view.childCount).any { hasList(view.getChildAt(it)) }

    @Test
    fun withoutAQuoteForTodayTheStoredQuoteIsRemoved() {
        val widgetId = 8
        storeQuotes(QuoteOfTheDayEntity(eng, today, "Faith", "/q/1", "Have faith.", null))
        placeAndUpdate(widgetId)
        assertEquals("Faith", Json.decodeFromString(QuoteOfTheDayWidgetItem.serializer(), storedQuote(widgetId)!!).title)

        runBlocking { (component.provideQuoteOfTheDayDatabaseProvider.get() as QuoteOfTheDayDatabase).quoteOfTheDayDao().deleteAllByLocale(eng) }
        placeAndUpdate(widgetId)
        assertNull(storedQuote(widgetId))
    }
}
