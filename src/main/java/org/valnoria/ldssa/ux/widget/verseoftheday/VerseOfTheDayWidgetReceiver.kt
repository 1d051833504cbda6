/*
 * onUpdate gets the device locale and today's local date, asks the repository for that day's verse
 * and encodes it once as JSON. It then writes or removes that value under VERSE_KEY for every
 * placed VerseOfTheDayWidget and redraws each one.
 */
package org.valnoria.ldssa.ux.widget.verseoftheday

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import javax.inject.Inject
import kotlin.time.Clock
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import kotlinx.serialization.json.Json
import org.valnoria.ldssa.model.repository.VerseQuoteOfTheDayRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.widget.bookmarks.Hilt_BookmarkWidgetReceiver

/**
 * Stores today's verse, in the device language, as JSON in each verse widget's state and redraws
 * the widgets. Without a verse for today the stored one is removed and the widget stays empty.
 */
open class VerseOfTheDayWidgetReceiver : Hilt_BookmarkWidgetReceiver(3) {

    /**
     * These are lateinit and filled by injection, so reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var verseQuoteOfTheDayRepository: VerseQuoteOfTheDayRepository
    @Inject
    lateinit var languageRepository: LanguageRepository
    @Inject
    lateinit var uriUtil: UriUtil

    override val glanceAppWidget: GlanceAppWidget = VerseOfTheDayWidget()

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // runBlocking holds onUpdate until every widget's state is written and redrawn.
        runBlocking {
            val locale = languageRepository.getDeviceLocale()
            // The date uses the system default time zone, so the day rolls over at local midnight,
            // not UTC midnight.
            val verse = verseQuoteOfTheDayRepository.getVerseOfTheDay(locale, Clock.System.todayIn(TimeZone.currentSystemDefault()))
            val verseJson = verse?.let {
                // A null uri, title or text becomes an empty string. The URI is the fixed prefix,
                // then the path, then ?lang= and the locale value.
                val item = VerseOfTheDayWidgetItem(
                    uri = "gospellibrary://content${it.uri.orEmpty()}?lang=${locale.value}",
                    title = it.title.orEmpty(),
                    text = it.text.orEmpty(),
                )
                Json.encodeToString(VerseOfTheDayWidgetItem.serializer(), item)
            }

            // This covers every placed instance of the widget, not just appWidgetIds; with none
            // placed, nothing is written.
            GlanceAppWidgetManager(context).getGlanceIds(VerseOfTheDayWidget::class.java).forEach { glanceId ->
                updateAppWidgetState(context, glanceId) { prefs ->
                    if (verseJson != null) prefs[VERSE_KEY] = verseJson else prefs.remove(VERSE_KEY)
                }
                // The redraw comes after the state write, so the widget draws the new verse or its
                // absence.
                VerseOfTheDayWidget().update(context, glanceId)
            }
        }
    }

    companion object {
        val VERSE_KEY = stringPreferencesKey("verseOfTheDayWidgetItem")
    }
}
