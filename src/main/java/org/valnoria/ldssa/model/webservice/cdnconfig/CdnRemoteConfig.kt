/*
 * Supplies the upcoming-events configuration by picking from several sources in order. The sources
 * are an override JSON kept in prefs, an in-memory copy that lasts an hour, a QA events file, the
 * last saved copy in prefs when offline, and a network call to the PROD or BETA CDN endpoint. A
 * successful network fetch is saved to prefs and triggers event alarm setup. getUpcomingEventsFlow
 * wraps a single read and emits it again while the loop condition holds.
 */
package org.valnoria.ldssa.model.webservice.cdnconfig

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.prefs.model.CdnConfigServerType
import org.valnoria.ldssa.model.remoteconfig.UpcomingEventsDto
import org.valnoria.ldssa.util.EventNotificationUtil
import org.valnoria.ldssa.util.GLFileUtil
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.SimpleApiResponse
import timber.log.Timber

@Singleton
class CdnRemoteConfig @Inject constructor(
    private val networkUtil: NetworkUtil,
    private val cdnConfigService: CdnConfigService,
    private val prefs: Prefs,
    private val json: Json,
    private val fileUtil: GLFileUtil,
    private val eventNotificationUtil: EventNotificationUtil
) {
    private var lastReadUpcomingEvents: UpcomingEventsDto? = null
    private var lastUpdatedUpcomingEvents: LocalDateTime? = null

    fun getUpcomingEventsFlow(): Flow<UpcomingEventsDto> {
        return flow {
            val upcomingEvents = getUpcomingEvents()
            emit(upcomingEvents)
            // Re-emit the same events every 30 seconds while an event is still upcoming today
            while (upcomingEvents.anyToday() && upcomingEvents.nextUpcomingEvent() != null) {
                // upcomingEvents is read once, so every emission carries the same object and only
                // the loop condition is checked again.
                delay(TimeUnit.SECONDS.toMillis(30))
                emit(upcomingEvents)
            }
        }
    }

    // Have a local cache in memory that updates every hour
    suspend fun getUpcomingEvents(): UpcomingEventsDto {
        // The override is returned on every call without being cached, so it takes effect at once
        // and skips the hour-long cache.
        if (prefs.overrideEventJsonEnabled) {
            return json.parse(UpcomingEventsDto.serializer(), prefs.overrideEventJson)
        }

        lastReadUpcomingEvents?.run {
            // If no update time is stored, return@run leaves the block and falls through to a
            // fresh fetch. For example, with an update at 10:15, the cached value is returned
            // until 11:15.
            val nextUpdate = lastUpdatedUpcomingEvents?.plus(1, ChronoUnit.HOURS) ?: return@run
            if (LocalDateTime.now().isBefore(nextUpdate)) return this
        }

        Timber.i("Updating upcomingEvents...")

        // Any failure becomes a default UpcomingEventsDto that is still cached, so the next fetch
        // waits a full hour.
        val remoteUpcomingEvents = fetchUpcomingEvents() ?: UpcomingEventsDto()
        lastReadUpcomingEvents = remoteUpcomingEvents
        lastUpdatedUpcomingEvents = LocalDateTime.now()
        return remoteUpcomingEvents
    }

    private suspend fun fetchUpcomingEvents(): UpcomingEventsDto? {
        try {
            val qaEventsFile = fileUtil.getQAEventsFile()
            if (qaEventsFile != null) {
                return json.parse(UpcomingEventsDto.serializer(), qaEventsFile.readText())
            }

            // When offline with a saved copy, that copy is parsed and no network call is
            // attempted.
            if (!networkUtil.isConnected() && prefs.cdnConfigUpcomingEvents.isNotBlank()) {
                return json.parse(UpcomingEventsDto.serializer(), prefs.cdnConfigUpcomingEvents)
            }

            val upcomingEvents: SimpleApiResponse<UpcomingEventsDto> = if (!networkUtil.isConnected(true)) {
                SimpleApiResponse(networkConnected = false)
            } else {
                try {
                    val response = when (prefs.cdnConfigServerType) {
                        CdnConfigServerType.PROD -> cdnConfigService.upcomingEvents()
                        CdnConfigServerType.BETA -> cdnConfigService.upcomingEventsBeta()
                    }
                    SimpleApiResponse(response)
                } catch (e: Exception) {
                    // Cancellation is rethrown so the coroutine stops instead of being treated as
                    // a failed call.
                    if (e is CancellationException) throw e
                    Timber.e(e, "Failed to execute simpleSafeApiCall")
                    SimpleApiResponse(exception = e)
                }
            }

            when {
                upcomingEvents.isSuccessful -> {
                    upcomingEvents.body()?.run {
                        // Saving the JSON here lets the offline branch above serve it later.
                        prefs.cdnConfigUpcomingEvents = json.stringify(UpcomingEventsDto.serializer(), this)

                        // The cache fields are only updated after this method returns, so during
                        // this call the in-memory cache still holds the previous value.
                        eventNotificationUtil.setupEventAlarms(this@CdnRemoteConfig)

                        return this
                    } ?: let {
                        Timber.e("Upcoming Events missing")
                        return null
                    }
                }

                else -> {
                    Timber.e("cdnRemoteConfig call not successful - responseCode: [%d]", upcomingEvents.response?.code())
                    return null
                }
            }
        } catch (e: Exception) {
            // This outer catch also covers parse errors from the QA file and the saved prefs copy,
            // which then yield null.
            if (e is CancellationException) throw e
            Timber.d(e)
            return null
        }
    }
}
