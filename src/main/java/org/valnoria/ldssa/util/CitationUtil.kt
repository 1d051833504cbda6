/*
 * Builds citation text, a subitem title optionally followed by verse numbers, for annotations or
 * for a single paragraph. Each public entry point resolves the locale, item id and subitem id from
 * an annotation object, the annotation database or the catalog, then hands them to
 * createCitationText. That method checks that the item is installed, fetches the title and verse
 * numbers, and folds consecutive numeric verses into ranges. Separators come from string resources
 * and fall back to fixed characters when a resource is blank.
 */
package org.valnoria.ldssa.util

import android.app.Application
import java.util.regex.Pattern
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.data.SubitemIdAndLocale
import org.valnoria.ldssa.model.db.userdata.UserDataDatabaseWrapper
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.ContentRepository

class CitationUtil(
    private val application: Application,
    private val contentRepository: ContentRepository,
    private val catalogRepository: CatalogRepository,
    private val userDataDatabaseWrapper: UserDataDatabaseWrapper,
) {

    /**
     * Returns null when the annotation has no locale or docId, or when the catalog cannot map the
     * docId to an item. Highlights without a paragraph aid are dropped.
     */
    suspend fun createAnnotationCitationText(
        annotation: Annotation,
    ): String? =
        createCitationText(
            locale = annotation.locale ?: return null,
            itemId = catalogRepository.getItemIdBySubitemId(
                locale = annotation.locale ?: return null,
                subitemId = annotation.docId ?: return null,
            ) ?: return null,
            subitemId = annotation.docId ?: return null,
            paragraphAids = annotation.highlights.mapNotNull { it.paragraphAid },
        )

    suspend fun createAnnotationCitationText(
        annotationId: AnnotationId,
    ): String? {
        // The subitem and the locale are read in two separate DAO queries, and a missing value
        // from either one returns null.
        val subItemId = userDataDatabaseWrapper.database.annotationDao()
            .findSubitemIdById(annotationId) ?: return null
        val locale = userDataDatabaseWrapper.database.annotationDao()
            .findLocaleById(annotationId) ?: return null
        val localeAndSubitemId = SubitemIdAndLocale(
            locale = locale,
            subitemId = subItemId,
        )
        val itemId = catalogRepository.getItemIdBySubitemId(
            subitemIdAndLocale = localeAndSubitemId,
        ) ?: return null
        return createCitationText(
            locale = localeAndSubitemId.locale,
            itemId = itemId,
            subitemId = localeAndSubitemId.subitemId,
            paragraphAids = userDataDatabaseWrapper.database.highlightDao()
                .findAllParagraphAidsByAnnotationId(annotationId)
        )
    }

    /**
     * Returns null when any id is null or the item is not installed. Otherwise it returns at least
     * the title, which may itself be null, and appends verses only for a partial selection of
     * paragraphs.
     */
    suspend fun createCitationText(
        locale: LocaleIso3?,
        itemId: ItemId?,
        subitemId: SubitemId?,
        paragraphAids: Collection<ParagraphAid>?,
    ): String? {
        if (locale == null || itemId == null || subitemId == null) return null

        if (!CatalogAssetsUtil.isItemDownloadedAndInstalled(application, itemId)) return null
        val title = contentRepository.getSubitemTitle(itemId = itemId, subitemId = subitemId)
        if (paragraphAids.isNullOrEmpty()) return title
        val count = contentRepository.paragraphMetadataDao(itemId)
            ?.getParagraphMetaDataCountForSubitemId(subitemId)
        // When the selection covers every paragraph of the subitem, the chapter is cited without
        // verses. If the metadata DAO is absent, count is null, never equals the size, and verses
        // are appended.
        if (count == paragraphAids.size) return title
        val verseNumbers = contentRepository.getVerseNumbers(
            itemId = itemId,
            subitemId = subitemId,
            paragraphAids = paragraphAids.toList(),
        )
        // Gather all ranges (min inclusive, max inclusive) so we can concatenate non-sequential verses
        var verseString = ""
        // Trace for ["1","2","3","5","7","8"]: 1 starts a group, 2 and 3 extend the run to length
        // 2, and 5 closes it with "-3" before adding ",5". Then 7 starts a group, 8 extends it,
        // and the final check appends "-8", giving "1-3,5,7-8".
        when {
            verseNumbers.isEmpty() -> {}
            // A single entry is used as is, numeric or not, without range handling.
            verseNumbers.size == 1 -> verseString = verseNumbers.first()
            else -> {
                val verseRangeBuilder = StringBuilder()
                var sequenceLength = 0
                var prevNumber = -1
                // Empty strings are skipped and leave prevNumber and the current run untouched.
                verseNumbers.forEach { paraNum ->
                    if (paraNum.isNotEmpty()) {
                        val paraNumInt = paraNum.toIntOrNull()
                        // A non-numeric entry closes any open run and is appended verbatim as its
                        // own group, so ["1","2","a"] yields "1-2,a".
                        if (paraNumInt == null) {
                            if (sequenceLength > 0) {
                                verseRangeBuilder.append(rangeSeparator).append(prevNumber)
                            }
                            if (verseRangeBuilder.isNotEmpty()) {
                                verseRangeBuilder.append(
                                    application.getString(R.string.citation_range_group_separator)
                                        .ifBlank { "," }
                                )
                            }
                            verseRangeBuilder.append(paraNum)
                            sequenceLength = 0
                        } else if (paraNumInt - prevNumber == 1) {
                            sequenceLength++
                        } else {
                            if (sequenceLength > 0) {
                                verseRangeBuilder.append(rangeSeparator).append(prevNumber)
                                sequenceLength = 0
                            }
                            if (verseRangeBuilder.isNotEmpty()) {
                                verseRangeBuilder.append(
                                    application.getString(R.string.citation_range_group_separator)
                                        .ifBlank { "," }
                                )
                            }
                            verseRangeBuilder.append(paraNumInt)
                        }
                        // A non-numeric entry resets the previous number, so no run continues past it
                        prevNumber = paraNumInt ?: -1
                    }
                }
                // Closes a run that is still open after the last entry.
                if (sequenceLength > 0) {
                    verseRangeBuilder.append(rangeSeparator).append(prevNumber)
                }
                if (verseRangeBuilder.isNotEmpty()) {
                    verseString = verseRangeBuilder.toString()
                }
            }
        }
        // The verse string is blank when every entry was empty, and then only the title is
        // returned.
        if (verseString.isBlank()) {
            return title
        }
        // Joins the title and verses with the chapter-verse separator, using ":" when that
        // resource is blank.
        return application
            .getString(R.string.citation_chapter_verse_separator)
            .ifBlank { ":" }
            .let { separator -> "$title$separator$verseString" }
    }

    /**
     * Read from resources on every access, with "-" as the fallback when the resource is blank.
     */
    private val rangeSeparator: String
        get() = application
            .getString(R.string.citation_range_separator)
            .ifBlank { "-" }

    /**
     * Takes the locale and item from the given id instead of a catalog lookup, and checks
     * installation before querying the annotation.
     */
    suspend fun createCitationTextItemAnnotation(
        id: LocaleAndItemId,
        annotationId: AnnotationId,
    ): String? {

        if (!CatalogAssetsUtil.isItemDownloadedAndInstalled(application, id.itemId)) return null
        val subitemId = userDataDatabaseWrapper.database.annotationDao()
            .findSubitemIdById(annotationId) ?: return null

        return createCitationText(
            locale = id.locale,
            itemId = id.itemId,
            subitemId = subitemId,
            paragraphAids = userDataDatabaseWrapper.database.highlightDao()
                .findAllParagraphAidsByAnnotationId(annotationId),
        )
    }

    /**
     * A null paragraph aid becomes an empty list, so the citation is the title alone.
     */
    suspend fun createCitationTextSubItemParagraphAid(
        locale: SubitemIdAndLocale,
        paragraphAid: ParagraphAid?,
    ): String? {
        val itemId = catalogRepository.getItemIdBySubitemId(locale) ?: return null
        return createCitationText(
            locale = locale.locale,
            itemId = itemId,
            subitemId = locale.subitemId,
            paragraphAids = paragraphAid?.let { listOf(paragraphAid) } ?: emptyList(),
        )
    }

    private companion object {
        private val pattern = Pattern.compile("[0-9]$")
    }
}
