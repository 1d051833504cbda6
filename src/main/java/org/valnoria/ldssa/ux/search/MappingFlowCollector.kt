/*
 * Turns the values of several flows into the shapes their consumers expect, so that one class can
 * serve where many map and filter lambdas would. Each instance wraps a downstream collector and an
 * integer id. Every emit casts the incoming value to the type that id expects, transforms it, and
 * forwards the result, except that one id drops some values. The transforms reduce work lists to a
 * flag, section and group directory lists by first character, copy settings into display-option
 * data, turn download status into install progress, wrap lists as Compose state lists, and render
 * server enums and dates as text. Nothing is kept between calls except the two constructor values.
 */
package org.valnoria.ldssa.ux.search

import android.app.DownloadManager
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.work.WorkInfo
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import org.valnoria.ldssa.shared.model.domain.type.content.toFontStyleType
import org.valnoria.ldssa.shared.model.domain.type.content.toContentTextSizeType
import org.valnoria.ldssa.shared.model.domain.type.media.toMediaLibraryAudioPlaybackSpeedType
import org.valnoria.ldssa.shared.model.domain.type.toContentBackground
import org.valnoria.ldssa.download.InstallProgress
import org.valnoria.ldssa.download.InstallStatus
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.datastore.MusicXmlDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.datastore.PdfDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.shared.model.domain.NavSectionId
import org.valnoria.ldssa.shared.model.domain.content.ContentCategoryDirectoryItem
import org.valnoria.ldssa.shared.model.domain.content.ContentMusicXmlDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.content.ContentPdfDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.content.ContentTextDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.type.media.MediaLibraryAudioPlaybackSpeedPrefType
import org.valnoria.ldssa.shared.model.domain.type.service.AnnotationServerType
import org.valnoria.ldssa.shared.model.domain.type.service.BannerServerType
import org.valnoria.ldssa.shared.model.domain.type.service.ContentServerType
import org.valnoria.ldssa.shared.model.domain.type.service.FeaturedStudyPlansServerType
import org.valnoria.ldssa.shared.model.domain.type.service.MadServerType
import org.valnoria.ldssa.shared.model.domain.type.service.UnitProgramServerType
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMusicTopicListItem
import org.valnoria.ldssa.ux.content.directory.topiccategory.ContentDirectoryTopicCategoryItemUiModel
import org.valnoria.mobile.download.DownloadProgress
import org.valnoria.mobile.ui.compose.material3.displayoptions.data.ContentDisplayOptionsData

/**
 * Collector shared by several flow `map`/`filter` operators; [classId] selects which transform
 * is applied before the value is passed on to [collector].
 */
class MappingFlowCollector(
    val collector: FlowCollector<Any?>,
    val classId: Int,
) : FlowCollector<Any?> {
    /**
     * Runs in the caller's coroutine and suspends while the downstream collector handles the
     * result. Each branch emits at most once per incoming value.
     */
    override suspend fun emit(
        value: Any?,
    ) {
        // The id must match the upstream value type. A value of another kind fails its cast with
        // ClassCastException before anything is forwarded.
        when (classId) {
            // whether any work is running or enqueued
            0 -> {
                value as List<WorkInfo>
                // An empty list gives false. A list whose works are all SUCCEEDED, FAILED, BLOCKED
                // or CANCELLED also gives false, because only RUNNING and ENQUEUED count.
                val isActive = value.firstOrNull { it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED } != null
                collector.emit(isActive)
            }

            // music ABC directory: section by first letter or digit of the title
            1 -> {
                value as List<ContentDirectoryItem>
                val items = value.map { contentDirectorySourceListItem ->
                    val titleFirstChar = contentDirectorySourceListItem.subitemTitle.firstOrNull { it.isLetterOrDigit() }?.toString() ?: ""
                    // Example: a title of "'Abide with Me'" skips the quote and gets the section
                    // 'A' with the text "A". A title with no letter or digit gets the text "" and
                    // falls back to a space section.
                    contentDirectorySourceListItem.copy(
                        sectionId = NavSectionId(titleFirstChar.toCharArray().firstOrNull() ?: " ".toCharArray().first()),
                        titleFirstChar = titleFirstChar,
                    )
                }
                collector.emit(items)
            }

            // Builds category rows and buckets them by the uppercased first character of each
            // name. Both "faith" and "Family" land under "F".
            2 -> {
                value as List<ContentCategoryDirectoryItem>
                val items = value.map {
                    ContentDirectoryTopicCategoryItemUiModel.CategoryItemUiModel(
                        id = it.id,
                        name = it.name,
                        rowCount = it.count,
                    )
                }
                    .groupBy { it.name.first().toString().uppercase(Locale.ROOT) }
                // groupBy keeps the order in which each key first appears, and the order of items
                // within a key. A category with an empty name throws NoSuchElementException from
                // first().
                collector.emit(items)
            }

            // Same grouping as the categories branch, but for sacrament music topics, whose id
            // comes from topicNameId.
            3 -> {
                value as List<SacramentMusicTopicListItem>
                val topics = value.map {
                    ContentDirectoryTopicCategoryItemUiModel.TopicItemUiModel(
                        id = it.topicNameId,
                        name = it.name,
                        rowCount = it.count,
                    )
                }
                    .groupBy { it.name.first().toString().uppercase(Locale.ROOT) }
                collector.emit(topics)
            }

            // Copies the four stored text settings field by field into the domain data object,
            // with no conversion.
            4 -> {
                value as ContentDisplayOptionsSettings
                val displayOptions = ContentTextDisplayOptionsData(
                    textSizeType = value.contentTextSizeType,
                    backgroundType = value.contentBackgroundType,
                    backgroundUseSystem = value.contentBackgroundUseSystem,
                    fontType = value.contentFontType,
                )
                collector.emit(displayOptions)
            }

            // Copies the stored sheet-music settings into the MusicXML display data. Case 8 below
            // does exactly the same mapping.
            5 -> {
                value as MusicXmlDisplayOptionsSettings
                val displayOptions = ContentMusicXmlDisplayOptionsData(
                    backgroundType = value.sheetMusicBackgroundType,
                    backgroundUseSystem = value.sheetMusicBackgroundUseSystem,
                    fontType = value.sheetMusicFontType,
                    magnificationType = value.sheetMusicXmlMagnification,
                    displayType = value.sheetMusicDisplayType,
                )
                collector.emit(displayOptions)
            }

            // Fills the PDF data's display type from the settings' sheetMusicDisplayType field.
            // The background fields come from the content ones.
            6 -> {
                value as PdfDisplayOptionsSettings
                val displayOptions = ContentPdfDisplayOptionsData(
                    backgroundType = value.contentBackgroundType,
                    backgroundUseSystem = value.contentBackgroundUseSystem,
                    displayType = value.sheetMusicDisplayType,
                )
                collector.emit(displayOptions)
            }

            // Goes the other way from case 4, turning domain text options into UI display options
            // through the per-field converter extensions.
            7 -> {
                value as ContentTextDisplayOptionsData?
                val displayOptions = value?.let {
                    ContentDisplayOptionsData(
                        textSizeType = it.textSizeType.toContentTextSizeType(),
                        backgroundType = it.backgroundType.toContentBackground(),
                        backgroundUseSystem = it.backgroundUseSystem,
                        fontType = it.fontType.toFontStyleType(),
                    )
                }
                // A null input is forwarded as null rather than dropped.
                collector.emit(displayOptions)
            }

            8 -> {
                value as MusicXmlDisplayOptionsSettings
                val displayOptions = ContentMusicXmlDisplayOptionsData(
                    backgroundType = value.sheetMusicBackgroundType,
                    backgroundUseSystem = value.sheetMusicBackgroundUseSystem,
                    fontType = value.sheetMusicFontType,
                    magnificationType = value.sheetMusicXmlMagnification,
                    displayType = value.sheetMusicDisplayType,
                )
                collector.emit(displayOptions)
            }

            9 -> {
                value as PdfDisplayOptionsSettings
                val displayOptions = ContentPdfDisplayOptionsData(
                    backgroundType = value.contentBackgroundType,
                    backgroundUseSystem = value.contentBackgroundUseSystem,
                    displayType = value.sheetMusicDisplayType,
                )
                collector.emit(displayOptions)
            }

            // video download status
            10 -> {
                // Maps DownloadManager status codes onto install states. Pending, paused, failed
                // and missing downloads carry the current progress. Paused, failed and missing
                // downloads also carry the reason id.
                value as DownloadProgress?
                val installProgress = if (value == null) {
                    // With no progress record yet, the download is reported as running, with -1 in
                    // both the progress and reason slots.
                    InstallProgress(InstallStatus.DOWNLOAD_RUNNING, -1, -1)
                } else {
                    // A status id of -1 is treated as a download that does not exist.
                    // STATUS_RUNNING and any unlisted code fall through to the else branch.
                    when (value.statusId) {
                        DownloadManager.STATUS_PENDING -> InstallProgress(InstallStatus.DOWNLOAD_PENDING, value.progress, -1)
                        DownloadManager.STATUS_PAUSED -> InstallProgress(InstallStatus.DOWNLOAD_PAUSED, value.progress, value.reasonId)
                        DownloadManager.STATUS_FAILED -> InstallProgress(InstallStatus.DOWNLOAD_FAILED, value.progress, value.reasonId)
                        -1 -> InstallProgress(InstallStatus.DOWNLOAD_DOES_NOT_EXIST, value.progress, value.reasonId)
                        // download finished, now installing
                        DownloadManager.STATUS_SUCCESSFUL ->
                            InstallProgress(InstallStatus.INSTALL_RUNNING, -1, -1)

                        else -> InstallProgress(InstallStatus.DOWNLOAD_RUNNING, value.progress, -1)
                    }
                }
                // A successful download is reported as INSTALL_RUNNING, not as finished, since
                // installing follows the download.
                collector.emit(installProgress)
            }

            11 -> {
                value as List<*>
                // toMutableStateList builds a new SnapshotStateList holding the list's elements,
                // so Compose can observe later edits to the emitted list.
                val customCollections = value.toMutableStateList()
                collector.emit(customCollections)
            }

            // Same wrapping as case 11 for a second collections flow.
            12 -> {
                value as List<*>
                val customCollections = value.toMutableStateList()
                collector.emit(customCollections)
            }

            13 -> {
                // A null list passes through as null. Otherwise its elements go into a fresh state
                // list, so edits to the emitted list leave the source list unchanged.
                value as SnapshotStateList<*>?
                val customCollectionItems = value?.toMutableStateList()
                collector.emit(customCollectionItems)
            }

            // only non-empty search text is passed on
            14 -> {
                // Acts as a filter: an empty query emits nothing, so downstream keeps its last
                // value. Blank text such as " " still passes.
                value as String
                if (value.isNotEmpty()) {
                    collector.emit(value)
                }
            }

            15 -> {
                // Bookmarks are wrapped as a new observable state list, as in case 11.
                value as List<*>
                val bookmarks = value.toMutableStateList()
                collector.emit(bookmarks)
            }

            16 -> {
                // Playlist items are wrapped the same way.
                value as List<*>
                val playlistItems = value.toMutableStateList()
                collector.emit(playlistItems)
            }

            17 -> {
                // Forwards the enum's text property, not its name.
                collector.emit((value as ContentServerType).text)
            }

            18 -> {
                // Converts the stored playback-speed preference into the playback speed type used
                // elsewhere. Case 19 does the same.
                collector.emit((value as MediaLibraryAudioPlaybackSpeedPrefType).toMediaLibraryAudioPlaybackSpeedType())
            }

            19 -> {
                collector.emit((value as MediaLibraryAudioPlaybackSpeedPrefType).toMediaLibraryAudioPlaybackSpeedType())
            }

            20 -> {
                // Forwards the banner server's text.
                collector.emit((value as BannerServerType).text)
            }

            21 -> {
                // A present date renders in ISO 8601 form. A null date becomes the four-letter
                // string "null", because Kotlin's toString on a nullable receiver returns that.
                collector.emit((value as LocalDate?).toString())
            }

            22 -> {
                // Same null handling as case 21, applied to a time of day.
                collector.emit((value as LocalTime?).toString())
            }

            23 -> {
                // Same rendering as case 21 for a second date flow.
                collector.emit((value as LocalDate?).toString())
            }

            24 -> {
                // Same as case 17 for another content server flow.
                collector.emit((value as ContentServerType).text)
            }

            25 -> {
                // Forwards the annotation server's text.
                collector.emit((value as AnnotationServerType).text)
            }

            26 -> {
                // Forwards the MadServerType text.
                collector.emit((value as MadServerType).text)
            }

            27 -> {
                // Same as case 20 for another banner server flow.
                collector.emit((value as BannerServerType).text)
            }

            28 -> {
                // Forwards the featured study plans server's text.
                collector.emit((value as FeaturedStudyPlansServerType).text)
            }

            else -> {
                // Any id not listed above, negative ones included, lands here. Its value must be a
                // UnitProgramServerType.
                collector.emit((value as UnitProgramServerType).text)
            }
        }
    }
}
