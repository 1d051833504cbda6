/*
 * Builds citation strings for annotations, highlights or single paragraphs: a subitem title,
 * optionally followed by a colon and a verse range. Each of the four other public methods resolves
 * a locale, item id, subitem id and paragraph aids, taking them from the user-data database, the
 * catalog or an Annotation object. Each then delegates to createCitationText. That method returns
 * null unless the item is downloaded and installed. It falls back to the bare title when no
 * paragraphs are given, when every paragraph of the subitem is selected, or when no verse text
 * results. A private list extension compresses verse numbers into comma-separated ranges.
 */
package org.valnoria.ldssa.shared.util

import okio.FileSystem
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.SubitemIdAndLocale
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import java.util.regex.Pattern

/**
 * The installed check is passed in as a function so that it receives this class's file system
 * together with the item id.
 */
class CitationUtil(
    private val fileSystem: FileSystem,
    private val contentRepository: ContentRepository,
    private val catalogRepository: CatalogRepository,
    private val userDataDatabase: UserDataDatabase,
    private val isItemDownloadedAndInstalled: (FileSystem, ItemId) -> Boolean,
) {

    suspend fun createAnnotationCitationText(
        annotationId: AnnotationId,
    ): String? {
        // Each lookup that finds nothing ends the call with null rather than building a partial
        // citation.
        val subitemId = userDataDatabase.annotationDao()
            .findSubitemIdById(annotationId) ?: return null
        val locale = userDataDatabase.annotationDao()
            .findLocaleByAnnotationId(annotationId) ?: return null
        val localeAndSubitemId = SubitemIdAndLocale(
            locale = locale,
            subitemId = subitemId,
        )
        // The item id is resolved through the catalog for the annotation's own locale.
        val itemId = catalogRepository.getItemIdBySubitemId(locale, subitemId)
            ?: return null
        val paragraphAids = userDataDatabase.highlightDao()
            .findParagraphAidsByAnnotationId(annotationId)

        return createCitationText(
            locale = localeAndSubitemId.locale,
            itemId = itemId,
            subitemId = localeAndSubitemId.subitemId,
            paragraphAids,
        )
    }

    suspend fun createCitationText(
        locale: LocaleIso3?,
        itemId: ItemId?,
        subitemId: SubitemId?,
        paragraphAids: Collection<ParagraphAid>?,
    ): String? {
        // Every path returns null here before any content is read when a key is missing or the
        // item is not installed.
        if (locale == null || itemId == null || subitemId == null || !isItemDownloadedAndInstalled(fileSystem, itemId)) return null

        val subitemTitle = contentRepository.getSubitemTitle(itemId, subitemId)

        if (paragraphAids.isNullOrEmpty()) return subitemTitle

        // If no paragraph metadata DAO exists for the item, the count is null and never equals the
        // size, so verse lookup still runs.
        val paragraphCount = contentRepository.paragraphMetadataDao(itemId)?.countParagraphs(subitemId)
        val paragraphAidsCount = paragraphAids.size
        // A selection covering the whole subitem cites it without verses, so 12 highlighted
        // paragraphs out of 12 yield only the title.
        if (paragraphCount == paragraphAidsCount) return subitemTitle

        val selectedParagraphs = paragraphAids.toList()
        val verseNumbers = contentRepository.getVerseNumbers(selectedParagraphs, itemId, subitemId)
        if (verseNumbers.isNotEmpty()) {
            val versesText = verseNumbers.convertToVerseRangeString()

            // For example, verses 3, 4 and 5 produce "Title:3-5".
            if (versesText.isNotBlank()) return "$subitemTitle:$versesText"
        }

        return subitemTitle
    }

    suspend fun createCitationTextItemAnnotation(
        localeItemIdPair: LocaleAndItemId,
        annotationId: AnnotationId,
    ): String? {
        // The installed check runs before any database lookup; createCitationText repeats it.
        if (!isItemDownloadedAndInstalled(fileSystem, localeItemIdPair.itemId)) return null

        val subitemId = userDataDatabase.annotationDao()
            .findSubitemIdById(annotationId) ?: return null

        val paragraphAids = userDataDatabase.highlightDao()
            .findParagraphAidsByAnnotationId(annotationId)

        return createCitationText(
            locale = localeItemIdPair.locale,
            itemId = localeItemIdPair.itemId,
            subitemId = subitemId,
            paragraphAids = paragraphAids,
        )
    }

    suspend fun createCitationTextSubItemParagraphAid(
        localeSubitemIdPair: SubitemIdAndLocale?,
        paragraphAid: ParagraphAid?,
    ): String? {
        localeSubitemIdPair ?: return null

        val itemId = catalogRepository.getItemIdBySubitemId(localeSubitemIdPair.locale, localeSubitemIdPair.subitemId)
            ?: return null

        return createCitationText(
            locale = localeSubitemIdPair.locale,
            itemId = itemId,
            subitemId = localeSubitemIdPair.subitemId,
            paragraphAids = paragraphAid?.let { listOf(it) } ?: emptyList(),
        )
    }

    suspend fun createAnnotationCitationText(annotation: Annotation): String? {
        val locale = annotation.locale ?: return null
        val subitemId = annotation.docId ?: return null
        val itemId = catalogRepository.getItemIdBySubitemId(locale, subitemId) ?: return null

        // Highlights without a paragraph aid are dropped rather than failing the citation.
        val paragraphAids = annotation.highlights
            .mapNotNull {
                it.paragraphAid
            }

        return createCitationText(
            locale = locale,
            itemId = itemId,
            subitemId = subitemId,
            paragraphAids = paragraphAids,
        )
    }

    /**
     * Merges runs of consecutive numbers: ["1","2","3","5","7","8"] becomes "1-3, 5, 7-8". A
     * single entry is returned unchanged.
     */
    private fun List<String>.convertToVerseRangeString(): String {
        if (isEmpty()) return ""
        if (size == 1) return first()

        // Convert list to Integer
        val integers = map {
            // Non-numeric entries stay strings, so the list mixes Int and String values.
            if (it.toIntOrNull() != null) {
                it.toIntOrNull()
            } else {
                it
            }
        }

        val builder = StringBuilder("")
        var countSequential = 0
        // A value of -1 here means no previous number has been seen.
        var lastInt = -1
        for (value in integers) {
            // Empty entries are skipped
            if (value is String && value.isEmpty()) continue

            if (value is Int) {
                val intValue = value
                // A number one above the last one only extends the current run; nothing is written
                // until the run ends.
                if (intValue - lastInt == 1) {
                    countSequential++
                } else {
                    // A run ends when the gap is larger than one; its last number is written after
                    // a dash.
                    if (countSequential > 0) {
                        // End sequence
                        builder.append("-").append(lastInt)
                        countSequential = 0
                    }

                    // Start new sequence
                    if (builder.isNotEmpty()) builder.append(", ")
                    builder.append(intValue)
                }
                lastInt = intValue
            } else {
                // A text entry also closes any open run before it is appended as it stands.
                if (countSequential > 0) {
                    builder.append("-").append(lastInt)
                    countSequential = 0
                }

                if (builder.isNotEmpty()) builder.append(", ")
                builder.append(value)
                // Resetting here keeps a number that follows text from continuing the earlier run.
                lastInt = -1
            }
        }

        // A run still open at the end of the list is closed the same way.
        if (countSequential > 0) {
            builder.append("-").append(lastInt)
        }

        return builder.toString()
    }

    companion object {
        private val NUMBER_SUFFIX: Pattern = Pattern.compile("[0-9]$")
    }
}
