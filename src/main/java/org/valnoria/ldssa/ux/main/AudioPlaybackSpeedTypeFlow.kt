/*
 * Chooses a playback speed preference type for a media item, and builds one sacrament meeting
 * music row for each meeting date. The speed type follows the same order as the custom speed:
 * text-to-speech first, then music, then the default. Each row carries its formatted date, a
 * past-date flag and the subitems that start on that date.
 */
package org.valnoria.ldssa.ux.main

import android.text.format.DateUtils

import androidx.media3.common.MediaItem

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import org.valnoria.ldssa.media.getContentType

import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.todayIn
import kotlinx.datetime.toInstant

import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.type.media.MediaLibraryAudioPlaybackSpeedPrefType
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMeetingMusicItem
import org.valnoria.ldssa.shared.model.domain.unitprogram.SelectedUnitProgramSubitem
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.GetSacramentMeetingMusicAdminUiStateUseCase
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.tukaani.xz.common.MediaItemExtras

/**
 * The chosen type may be null; it is still passed through toMediaLibraryAudioPlaybackSpeedType.
 */
internal fun audioPlaybackSpeedType(
    mediaItem: MediaItem?,
    defaultType: MediaLibraryAudioPlaybackSpeedPrefType?,
    musicType: MediaLibraryAudioPlaybackSpeedPrefType?,
    ttsType: MediaLibraryAudioPlaybackSpeedPrefType?,
) =
    when {
        mediaItem?.let { MediaItemExtras.getPlayerStyleType(it) } == MediaLibraryPlayerStyleType.TEXT_TO_SPEECH -> ttsType
        mediaItem?.getContentType() == ContentType.MUSIC -> musicType
        else -> defaultType
    }.toMediaLibraryAudioPlaybackSpeedType()

/**
 * Row dates are formatted by DateUtils with date and year, from the epoch millis of midnight at
 * the start of the date in the device time zone.
 */
@OptIn(ExperimentalTime::class)
internal fun sacramentMeetingMusicItems(
    allUnitProgramSubitems: List<SelectedUnitProgramSubitem>,
    meetingDates: List<LocalDate>,
    currentQuery: String,
    useCase: GetSacramentMeetingMusicAdminUiStateUseCase,
): List<SacramentMeetingMusicItem> =
    meetingDates.map { weekStartDate ->
        val dateString =
            DateUtils.formatDateTime(
                useCase.unitProgramUtil.application,
                weekStartDate.atTime(0, 0, 0, 0)
                    .toInstant(TimeZone.currentSystemDefault())
                    .toEpochMilliseconds(),
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR,
            )

        // isInThePast compares midnights, so a meeting today is not past but yesterday's is. An
        // empty query keeps every date, even one without subitems; any other query keeps only
        // dates with matching subitems.
        SacramentMeetingMusicItem(
            dateString = dateString,
            meetingDate = weekStartDate,
            isInThePast = Clock.System.todayIn(TimeZone.currentSystemDefault())
                .atTime(0, 0, 0, 0) > weekStartDate.atTime(0, 0, 0, 0),
            selectedUnitProgramSubitems = allUnitProgramSubitems.filter { it.startDate == weekStartDate },
        )
    }.let { items ->
        if (currentQuery.isEmpty()) items
        else items.filter { it.selectedUnitProgramSubitems.isNotEmpty() }
    }
