package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.URI
import java.util.Locale
import kotlinx.datetime.LocalDate
import okio.FileSystem
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ShareKey
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ParagraphId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.SacredMusicRepository
import org.valnoria.ldssa.ux.content.item.web.ItemSubitemData

/**
 * Maps content uris ("/scriptures/bofm/1-ne/3.7-9?lang=eng&id=p7#p7") to catalog items, subitems and
 * paragraphs, and builds the shareable web urls for content.
 *
 * A uri has a path (the item or subitem uri, with an optional ".verses" suffix on the last segment),
 * query parameters ("lang", "id" paragraph ids or ranges) and an optional paragraph id fragment.
 */
class UriUtil(
    private val fileSystem: FileSystem,
    private val catalogRepository: CatalogRepository,
    private val contentRepository: ContentRepository,
    private val sacredMusicRepository: SacredMusicRepository,
    private val crashlytics: FirebaseCrashlytics,
) {

    /**
     * Web paths carry a "/study" prefix and may end with "/"; both are dropped so the path matches
     * the catalog uris. Null stays null.
     */
    fun formatUriPath(path: String?): String? {
        if (path == null) return null
        var result = path.trim()
        if (result == STUDY_PATH_PREFIX || result.startsWith("$STUDY_PATH_PREFIX/")) {
            result = result.removePrefix(STUDY_PATH_PREFIX)
        }
        while (result.length > 1 && result.endsWith("/")) {
            result = result.dropLast(1)
        }
        return result
    }

    /**
     * The item is looked up by the uri's path, walking up the path until an item is found, in the
     * given locale's catalog only. A uri that is in no item is recorded when showErrorIfNotCataloged
     * is set.
     */
    suspend fun findItemIdByUri(localeIso3: LocaleIso3, uri: URI, showErrorIfNotCataloged: Boolean): ItemId? {
        val path = formatUriPath(uri.path).orEmpty()
        if (path.isBlank()) return null
        val itemId = catalogRepository.findItemIdByUriPath(localeIso3, path, true)
        if (itemId == null && showErrorIfNotCataloged) {
            val message = "Uri is not cataloged: [$path] (${localeIso3.value})"
            Logger.e { message }
            crashlytics.recordException(IllegalStateException(message))
        }
        return itemId
    }

    /**
     * The subitem is looked up by its uri in the locale's catalog. A scripture uri with verses
     * ("/scriptures/bofm/1-ne/3.7-9") is tried as given and then without the verses.
     */
    suspend fun findSubitemIdByUri(locale: LocaleIso3, uri: String): SubitemId? {
        val path = formatUriPath(splitUri(uri).path).orEmpty()
        if (path.isBlank()) return null
        val subitemMetadataDao = catalogRepository.subitemMetadataDao(locale) ?: return null
        subitemMetadataDao.findSubitemIdByUri(path)?.let { return it }
        val pathWithoutVerses = removeVerses(path)
        if (pathWithoutVerses != path) {
            subitemMetadataDao.findSubitemIdByUri(pathWithoutVerses)?.let { return it }
        }
        return null
    }

    /**
     * Null when the uri names no subitem of the locale's catalog. Sacred music uris
     * ("/media/music/songs/{slug}") are first mapped to the song's subitem uri.
     */
    suspend fun findItemIdSubitemIdByUri(locale: LocaleIso3, uri: String): ItemSubitemData? {
        var path = formatUriPath(splitUri(uri).path).orEmpty()
        if (path.isBlank()) return null
        if (path.startsWith(SACRED_MUSIC_PATH_PREFIX)) {
            sacredMusicRepository.getSubItemUriBySlug(path.substringAfterLast("/"))?.let { path = it }
        }
        val subitemId = findSubitemIdByUri(locale, path) ?: return null
        val itemId = catalogRepository.getItemIdBySubitemId(locale, subitemId)
            ?: catalogRepository.findItemIdByUriPath(locale, removeVerses(path), true)
            ?: return null
        return ItemSubitemData(itemId, subitemId)
    }

    /**
     * The locale comes from the uri's "lang" parameter, else from the device.
     */
    suspend fun getItemSubitemData(uri: String): ItemSubitemData? {
        val locale = splitUri(uri).query["lang"]?.takeIf { it.isNotBlank() }?.let { LocaleIso3(it) }
            ?: LocaleIso3(Locale.getDefault().isO3Language)
        return findItemIdSubitemIdByUri(locale, uri)
    }

    /**
     * The paragraphs a uri points at, in uri order: the "id" parameter (paragraph ids or ranges,
     * comma separated), then the verses after the "." of the last path segment, then the fragment.
     * With scriptureOnly, verses are read only from scripture uris. With aidsOrAllParagraphs, an id
     * that is no paragraph id is also tried as a paragraph aid.
     */
    suspend fun findAidsByUri(
        itemId: ItemId,
        subitemId: SubitemId,
        requestedUri: String,
        scriptureOnly: Boolean,
        aidsOrAllParagraphs: Boolean,
    ): List<ParagraphAid> {
        val parts = splitUri(requestedUri)
        val path = formatUriPath(parts.path).orEmpty()
        val aids = LinkedHashSet<ParagraphAid>()

        parts.query["id"]?.split(",")?.filter { it.isNotBlank() }?.forEach { id ->
            val paragraphIds = parseParaParagraphRange(itemId, subitemId, id)
            val found = if (paragraphIds.isNotEmpty()) {
                contentRepository.getAllAidsBySubitemAndParagraphIds(itemId, subitemId, paragraphIds)
            } else {
                emptyList()
            }
            aids.addAll(found)
            if (found.isEmpty() && aidsOrAllParagraphs) {
                val aid = ParagraphAid(id.trim())
                if (contentRepository.getParagraphMetaDataByItemIdAndSubitemIdAndParagraphAid(itemId, subitemId, aid) != null) {
                    aids.add(aid)
                }
            }
        }

        val lastSegment = path.substringAfterLast("/")
        if (lastSegment.contains(".") && (!scriptureOnly || isScriptures(path))) {
            val verseParagraphIds = parseVerseParagraphRange(lastSegment.substringAfter("."))
            if (verseParagraphIds.isNotEmpty()) {
                aids.addAll(contentRepository.getAllAidsBySubitemAndParagraphIds(itemId, subitemId, verseParagraphIds))
            }
        }

        if (aids.isEmpty() && !parts.fragment.isNullOrBlank()) {
            contentRepository.getAid(itemId, subitemId, ParagraphId(parts.fragment))?.let { aids.add(it) }
        }
        return aids.toList()
    }

    /**
     * The fragment's paragraph when the uri has one, else the first paragraph the uri points at.
     */
    suspend fun getScrollToParagraphAidFromUri(itemId: ItemId, subitemId: SubitemId, uri: String): ParagraphAid? {
        val fragment = splitUri(uri).fragment
        if (!fragment.isNullOrBlank()) {
            contentRepository.getAid(itemId, subitemId, ParagraphId(fragment))?.let { return it }
        }
        return findAidsByUri(itemId, subitemId, uri, false, true).firstOrNull()
    }

    /**
     * "p3" gives p3. "p3-p5" gives every paragraph of the subitem from p3 through p5, in text order.
     */
    suspend fun parseParaParagraphRange(itemId: ItemId, subitemId: SubitemId, paraId: String): Set<ParagraphId> {
        val range = paraId.trim()
        if (range.isEmpty()) return emptySet()
        if (!range.contains("-")) return setOf(ParagraphId(range))

        val startId = range.substringBefore("-").trim()
        val endId = range.substringAfter("-").trim()
        if (startId.isEmpty() || endId.isEmpty()) {
            return setOfNotNull(startId.takeIf { it.isNotEmpty() }, endId.takeIf { it.isNotEmpty() }).map { ParagraphId(it) }.toSet()
        }
        val startIndex = contentRepository.getStartIndexByParagraphId(itemId, subitemId, ParagraphId(startId))
        val endIndex = contentRepository.getStartIndexByParagraphId(itemId, subitemId, ParagraphId(endId))
        if (startIndex == null || endIndex == null) {
            return setOfNotNull(startIndex?.let { ParagraphId(startId) }, endIndex?.let { ParagraphId(endId) })
        }
        return contentRepository.getAllParagraphIdsWithinStartAndEndIndex(
            itemId, subitemId, minOf(startIndex, endIndex).toString(), maxOf(startIndex, endIndex).toString()
        ).toSet()
    }

    /**
     * Verses name the paragraphs "p{verse}": "7-9,12" gives p7, p8, p9 and p12. Parts that are not
     * verse numbers are skipped.
     */
    fun parseVerseParagraphRange(verse: String): Set<ParagraphId> {
        val paragraphIds = LinkedHashSet<ParagraphId>()
        verse.substringBefore("?").substringBefore("#").split(",").forEach { part ->
            val bounds = part.split("-").map { it.trim().removePrefix("p").toIntOrNull() }
            when {
                bounds.size == 1 && bounds[0] != null -> paragraphIds.add(ParagraphId("p${bounds[0]}"))
                bounds.size == 2 && bounds[0] != null && bounds[1] != null -> {
                    val start = bounds[0]!!
                    val end = bounds[1]!!
                    for (number in minOf(start, end)..maxOf(start, end)) {
                        paragraphIds.add(ParagraphId("p$number"))
                    }
                }
            }
        }
        return paragraphIds
    }

    /**
     * A span "p3:10-p5:20" (paragraph ids with optional character offsets) gives the aids of p3
     * through p5. When an end of the span is not found, nearest keeps the end that is found;
     * otherwise nothing is returned.
     */
    suspend fun findSpanAidsFromUri(itemId: ItemId, uriString: String, spanStr: String, nearest: Boolean): List<ParagraphAid> {
        val localeValue = contentRepository.getLocale(itemId) ?: return emptyList()
        val subitemId = findSubitemIdByUri(LocaleIso3(localeValue), uriString) ?: return emptyList()
        val startId = spanStr.substringBefore("-").substringBefore(":").trim()
        val endId = spanStr.substringAfter("-", spanStr).substringBefore(":").trim()
        if (startId.isEmpty()) return emptyList()
        val startAid = contentRepository.getAid(itemId, subitemId, ParagraphId(startId))
        val endAid = endId.takeIf { it.isNotEmpty() }?.let { contentRepository.getAid(itemId, subitemId, ParagraphId(it)) }
        return when {
            startAid != null && endAid != null -> contentRepository.getAllParagraphAidsBetweenBySubItemId(itemId, subitemId, startAid, endAid)
            nearest -> listOfNotNull(startAid ?: endAid)
            else -> emptyList()
        }
    }

    /**
     * A general handbook section: the paragraph with the given id and the paragraphs after it, up to
     * the next section title.
     */
    suspend fun getHandbookAidsForIdInSection(itemId: ItemId, subitemId: SubitemId, id: String): List<ParagraphAid> {
        val paragraphs = contentRepository.getParagraphMetadataByItemIdAndSubitemId(itemId, subitemId).sortedBy { it.startIndex }
        val sectionStart = paragraphs.indexOfFirst { it.paragraphId.value == id }
        if (sectionStart == -1) return emptyList()
        val aids = mutableListOf(paragraphs[sectionStart].paragraphAid)
        for (paragraph in paragraphs.drop(sectionStart + 1)) {
            if (paragraph.paragraphId.value.startsWith(SECTION_TITLE_PREFIX)) break
            aids.add(paragraph.paragraphAid)
        }
        return aids
    }

    /**
     * A uri that points at a whole subitem: no paragraph ids, verses or paragraph fragment.
     */
    fun isFullContentUri(uri: String?): Boolean {
        if (uri.isNullOrBlank()) return false
        val parts = splitUri(uri)
        val lastSegment = formatUriPath(parts.path).orEmpty().substringAfterLast("/")
        return parts.query["id"].isNullOrBlank() &&
            parts.query["verse"].isNullOrBlank() &&
            parts.query["para"].isNullOrBlank() &&
            parts.query["span"].isNullOrBlank() &&
            parts.fragment.isNullOrBlank() &&
            !lastSegment.contains(".")
    }

    fun isScriptures(uri: String?): Boolean = formatUriPath(uri?.let { splitUri(it).path })?.startsWith(SCRIPTURES_PATH_PREFIX) == true

    /**
     * Topics belong to the subitems of the gospel topics item that the locale's catalog holds.
     */
    suspend fun uriHasContentSubitemTopics(locale: LocaleIso3, itemId: ItemId, subitemUri: String): Boolean {
        if (subitemUri.isBlank()) return false
        if (!contentRepository.isTopicsAndQuestionsUri(itemId)) return false
        return findSubitemIdByUri(locale, subitemUri) != null
    }

    /**
     * The conferences are held in April and October: the last one is this year's October or April
     * conference once its month has begun, else last year's October conference. With
     * displayFirstAvailable, conferences that the locale's catalog does not hold yet are skipped,
     * back to the most recent one it holds.
     */
    suspend fun getLastGeneralConferenceUri(iso3: LocaleIso3, displayFirstAvailable: Boolean, today: LocalDate): String {
        var year = today.year
        var month = when {
            today.monthNumber >= OCTOBER -> OCTOBER
            today.monthNumber >= APRIL -> APRIL
            else -> {
                year -= 1
                OCTOBER
            }
        }
        val lastUri = generalConferenceUri(year, month)
        if (!displayFirstAvailable) return lastUri

        repeat(MAX_GENERAL_CONFERENCES_BACK) {
            val uri = generalConferenceUri(year, month)
            if (catalogRepository.getItemIdByUri(iso3, uri, true) != null) return uri
            if (month == OCTOBER) {
                month = APRIL
            } else {
                month = OCTOBER
                year -= 1
            }
        }
        return lastUri
    }

    /**
     * The path of a shared playlist item url, or null when there is no url.
     */
    fun getUriFromPlaylistItemShareUrl(shareUrl: String?): String? {
        if (shareUrl.isNullOrBlank()) return null
        return formatUriPath(splitUri(shareUrl).path)
    }

    /**
     * The web url of a shared playlist: "https://{host}/media/music/playlists/{shareKey}".
     */
    fun createPlaylistShareUrl(shareKey: ShareKey): String =
        "$SHARE_BASE_URL$SACRED_MUSIC_PATH_PREFIX/playlists/${shareKey.value}"

    /**
     * The web url of a content uri: "https://{host}/study{path}?lang={locale}", keeping the uri's other
     * parameters and fragment.
     */
    fun createShareableUrl(locale: LocaleIso3, uri: String): String {
        val parts = splitUri(uri)
        val query = linkedMapOf("lang" to locale.value)
        parts.query.filterKeys { it != "lang" }.forEach { (key, value) -> query[key] = value }
        return buildString {
            append(SHARE_BASE_URL)
            append(STUDY_PATH_PREFIX)
            append(formatUriPath(parts.path).orEmpty())
            append("?")
            append(query.entries.joinToString("&") { (key, value) -> if (value.isEmpty()) key else "$key=$value" })
            if (!parts.fragment.isNullOrBlank()) append("#").append(parts.fragment)
        }
    }

    /**
     * The web url of a subitem, pointing at the paragraphs of the given aids ("id" parameter and the
     * first paragraph as fragment). Null when the subitem has no uri.
     */
    suspend fun createShareableUri(
        contentLinkIncludeUri: List<ParagraphAid> = emptyList(),
        itemId: ItemId,
        locale: LocaleIso3,
        subitemId: SubitemId,
        paragraphAids: List<ParagraphAid> = emptyList(),
    ): String? {
        val subitemUri = contentRepository.getSubitemUri(itemId, subitemId) ?: return null
        val aids = (contentLinkIncludeUri + paragraphAids).distinct()
        if (aids.isEmpty()) return createShareableUrl(locale, subitemUri)

        val paragraphIds = contentRepository.getAllByParagraphAid(itemId, aids)
            .sortedBy { it.startIndex }
            .map { it.paragraphId.value }
            .distinct()
        if (paragraphIds.isEmpty()) return createShareableUrl(locale, subitemUri)
        return createShareableUrl(locale, "$subitemUri?id=${paragraphIds.joinToString(",")}#${paragraphIds.first()}")
    }

    /**
     * The web url of the highlighted paragraphs of an annotation. Null when the annotation has no
     * locale or subitem, or its subitem is in no item.
     */
    suspend fun createShareableUri(annotation: Annotation): String? {
        val locale = annotation.locale ?: return null
        val subitemId = annotation.docId ?: return null
        val itemId = catalogRepository.getItemIdBySubitemId(locale, subitemId) ?: return null
        return createShareableUri(
            itemId = itemId,
            locale = locale,
            subitemId = subitemId,
            paragraphAids = annotation.highlights.mapNotNull { it.paragraphAid },
        )
    }

    suspend fun getSharableUri(annotation: Annotation): String? = createShareableUri(annotation)

    private fun removeVerses(path: String): String {
        val lastSlash = path.lastIndexOf('/')
        val dot = path.indexOf('.', lastSlash + 1)
        return if (dot == -1) path else path.substring(0, dot)
    }

    private fun generalConferenceUri(year: Int, month: Int) = "$GENERAL_CONFERENCE_PATH_PREFIX/$year/${month.toString().padStart(2, '0')}"

    private class UriParts(val path: String, val query: Map<String, String>, val fragment: String?)

    /**
     * Splits by hand rather than with URI, so that uris with spaces or other unescaped characters
     * still resolve. A full url ("https://host/study/...") keeps only its path.
     */
    private fun splitUri(uri: String): UriParts {
        var rest = uri.trim()
        val fragment = rest.substringAfter('#', "").takeIf { rest.contains('#') }
        rest = rest.substringBefore('#')
        val queryString = rest.substringAfter('?', "")
        rest = rest.substringBefore('?')
        val schemeEnd = rest.indexOf("://")
        if (schemeEnd != -1) {
            val pathStart = rest.indexOf('/', schemeEnd + 3)
            rest = if (pathStart == -1) "" else rest.substring(pathStart)
        }
        val query = LinkedHashMap<String, String>()
        queryString.split("&").filter { it.isNotEmpty() }.forEach { pair ->
            query[pair.substringBefore("=")] = pair.substringAfter("=", "")
        }
        return UriParts(rest, query, fragment)
    }

    companion object {
        private const val SHARE_BASE_URL = "https://www.study-library.example"
        private const val STUDY_PATH_PREFIX = "/study"
        private const val SCRIPTURES_PATH_PREFIX = "/scriptures"
        private const val SACRED_MUSIC_PATH_PREFIX = "/media/music"
        private const val GENERAL_CONFERENCE_PATH_PREFIX = "/general-conference"
        private const val SECTION_TITLE_PREFIX = "title"
        private const val APRIL = 4
        private const val OCTOBER = 10
        private const val MAX_GENERAL_CONFERENCES_BACK = 4
    }
}
