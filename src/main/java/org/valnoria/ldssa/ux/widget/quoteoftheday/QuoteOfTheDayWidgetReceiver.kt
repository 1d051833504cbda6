package org.valnoria.ldssa.ux.widget.quoteoftheday

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.goAsync
import androidx.glance.appwidget.state.updateAppWidgetState
import javax.inject.Inject
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import kotlinx.serialization.json.Json
import org.valdaza.mobile.commons.network.ApiResponse
import org.valnoria.ldssa.model.repository.VerseQuoteOfTheDayRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.model.webservice.image.ImageService
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.widget.bookmarks.Hilt_BookmarkWidgetReceiver

/**
 * Stores today's quote, in the device language, as JSON in each quote widget's state and redraws
 * the widgets. Without a quote for today the stored one is removed and the widget shows none.
 */
open class QuoteOfTheDayWidgetReceiver : Hilt_BookmarkWidgetReceiver(2) {

    @Inject
    lateinit var verseQuoteOfTheDayRepository: VerseQuoteOfTheDayRepository
    @Inject
    lateinit var languageRepository: LanguageRepository
    @Inject
    lateinit var uriUtil: UriUtil
    @Inject
    lateinit var imageService: ImageService

    override val glanceAppWidget: GlanceAppWidget = QuoteOfTheDayWidget()

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // goAsync keeps the broadcast alive, off the main thread, until every widget's state is
        // written and redrawn. It stands in for super.onUpdate, whose own goAsync would take this
        // broadcast's one pending result; the widgets are redrawn below.
        goAsync(coroutineContext) {
            val locale = languageRepository.getDeviceLocale()
            val quote = verseQuoteOfTheDayRepository.getQuoteOfTheDay(locale, Clock.System.todayIn(TimeZone.currentSystemDefault()))
            val quoteJson = quote?.let {
                val item = QuoteOfTheDayWidgetItem(
                    uri = "gospellibrary://content${it.uri.orEmpty()}?lang=${locale.value}",
                    title = it.title.orEmpty(),
                    text = it.text.orEmpty(),
                    imageAssetId = it.imageAssetId,
                )
                // The image size is looked up so the widget can crop the image; on failure the
                // item keeps its default size.
                val imageInfo = it.imageAssetId?.let { imageAssetId -> imageService.getImageInfo(imageAssetId) }
                val sizedItem = if (imageInfo is ApiResponse.Success) {
                    item.copy(imageAssetWidth = imageInfo.data.width, imageAssetHeight = imageInfo.data.height)
                } else {
                    item
                }
                Json.encodeToString(QuoteOfTheDayWidgetItem.serializer(), sizedItem)
            }

            GlanceAppWidgetManager(context).getGlanceIds(QuoteOfTheDayWidget::class.java).forEach { glanceId ->
                updateAppWidgetState(context, glanceId) { prefs ->
                    if (quoteJson != null) prefs[QUOTE_KEY] = quoteJson else prefs.remove(QUOTE_KEY)
                }
                QuoteOfTheDayWidget().update(context, glanceId)
            }
        }
    }

    companion object {
        val QUOTE_KEY = stringPreferencesKey("quoteOfTheDayWidgetItem")
    }
}
