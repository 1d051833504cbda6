package org.valnoria.ldssa.util

import android.app.Application
import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import okio.FileSystem
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.ui.web.ContentData
import org.valnoria.ldssa.ui.web.ExtraSheetMusicData

/**
 * Builds the HTML page of a subitem for the content web view: the subitem's HTML from its content
 * database in a page that loads the downloaded content styles and scripts (relative to baseUrl), with
 * the matches of a search marked.
 */
class ContentRenderer(
    private val application: Application,
    private val fileSystem: FileSystem,
    private val assetManager: AssetManager,
    private val settingsRepository: SettingsRepository,
    private val devSettingsRepository: DevSettingsRepository,
    private val remoteConfig: RemoteConfig,
    private val contentRepository: ContentRepository,
    private val catalogRepository: CatalogRepository,
    private val fileUtil: GLFileUtil,
    private val uriUtil: UriUtil,
    private val generalConferenceUtil: GeneralConferenceUtil,
    private val relatedVideoUtil: RelatedVideoUtil,
) {
    /**
     * Relative links of the page (styles, scripts, fonts) resolve in the downloaded styles folder.
     */
    val baseUrl: String
        get() = Uri.fromFile(fileUtil.getStylesDirectory().resolve(BASE_PAGE_NAME).toFile()).toString()

    /**
     * The number of search matches marked in the page generated last with search matches (a page
     * without them, such as the pager's neighbouring chapter, leaves it).
     */
    var searchMatchCount = 0
        private set

    /**
     * The page of a subitem. searchMatchSqliteOffsets is the offsets() text of the offline search
     * ("column term byteOffset byteSize" per match, byte offsets into the subitem's text): each match
     * is marked; with searchMatchSqliteExactPhrase, matches that follow each other are marked as one
     * phrase. With paragraphNumbersAllowed, a talk of the latest general conferences shows its
     * paragraph numbers. For music, the verses below the music and the credits are returned apart.
     * searchMatchOnlineOffsets are the online search's (one a match, where it starts), character
     * offsets into the subitem's text: the word that starts at each is marked.
     */
    suspend fun generateDefaultHtmlText(
        application: Context,
        itemId: ItemId,
        subitemId: SubitemId,
        subitemUri: String? = null,
        searchMatchSqliteOffsets: String? = null,
        searchMatchSqliteExactPhrase: Boolean = false,
        searchMatchOnlineOffsets: List<*>? = null,
        paragraphNumbersAllowed: Boolean = false,
        isMusic: Boolean = false,
    ): ContentData {
        val contentHtml = contentRepository.getContentBySubitemId(itemId, subitemId)?.contentHtml.orEmpty()
        val uri = subitemUri ?: contentRepository.getSubitemUri(itemId, subitemId)

        val document = Jsoup.parseBodyFragment(contentHtml)
        when {
            !searchMatchSqliteOffsets.isNullOrBlank() -> searchMatchCount =
                markSearchMatches(document.body(), parseSqliteOffsets(searchMatchSqliteOffsets), searchMatchSqliteExactPhrase)
            !searchMatchOnlineOffsets.isNullOrEmpty() -> searchMatchCount =
                markSearchMatches(document.body(), parseOnlineOffsets(document.body(), searchMatchOnlineOffsets), false)
        }

        val bodyClasses = mutableListOf<String>()
        if (paragraphNumbersAllowed && uri != null) {
            val locale = contentRepository.getLocale(itemId)?.let { LocaleIso3(it) }
            if (locale != null && generalConferenceUtil.showParagraphNumbers(locale, uri, Clock.System.todayIn(TimeZone.currentSystemDefault()))) {
                bodyClasses.add(SHOW_PARAGRAPH_NUMBERS_CLASS)
            }
        }

        val extraSheetMusicData = if (isMusic) {
            ExtraSheetMusicData(extractCreditsAndLinks(contentHtml), extractVersesBelowTheMusic(contentHtml))
        } else {
            null
        }

        return ContentData(
            itemId = org.valnoria.ldssa.model.domain.inlinevalue.ItemId(itemId.value),
            subitemId = org.valnoria.ldssa.model.domain.inlinevalue.SubitemId(subitemId.value),
            subItemUri = uri,
            baseUrl = baseUrl,
            content = page(document.body().html(), bodyClasses, itemId, subitemId, uri),
            extraSheetMusicData = extraSheetMusicData,
        )
    }

    /**
     * The page of only the given paragraphs of a subitem (e.g. the highlighted ones of an
     * annotation), in the order of the subitem. Null when none of them is found.
     */
    suspend fun generateHtmlTextForSubitemAndParagraphs(
        context: Context,
        locale: LocaleIso3,
        itemId: ItemId,
        subitemId: SubitemId,
        paragraphAids: List<ParagraphAid>,
    ): String? {
        val contentHtml = contentRepository.getContentBySubitemId(itemId, subitemId)?.contentHtml ?: return null
        val aids = paragraphAids.map { it.value }.toSet()
        val paragraphs = Jsoup.parseBodyFragment(contentHtml).body()
            .getElementsByAttribute(PARAGRAPH_AID_ATTRIBUTE)
            .filter { it.attr(PARAGRAPH_AID_ATTRIBUTE) in aids }
        if (paragraphs.isEmpty()) return null
        return page(paragraphs.joinToString("\n") { it.outerHtml() }, emptyList(), itemId, subitemId, null)
    }

    /**
     * The verses printed below the music of a hymn, as text: one string per verse, its lines one
     * under the other.
     */
    fun extractVersesBelowTheMusic(html: String): ArrayList<String> {
        val verses = ArrayList<String>()
        Jsoup.parseBodyFragment(html).body().select(VERSE_SELECTOR).forEach { verse ->
            val lines = verse.children().map { it.text().trim() }.filter { it.isNotEmpty() }
            val text = if (lines.isNotEmpty()) lines.joinToString("\n") else verse.text().trim()
            if (text.isNotEmpty()) verses.add(text)
        }
        return verses
    }

    /**
     * The credits of a hymn (text, music, copyright) with their links, as HTML.
     */
    fun extractCreditsAndLinks(html: String): String =
        Jsoup.parseBodyFragment(html).body().select(CREDITS_SELECTOR).joinToString("\n") { it.outerHtml() }

    private fun page(bodyHtml: String, bodyClasses: List<String>, itemId: ItemId, subitemId: SubitemId, uri: String?): String {
        val stylesDirectory = fileUtil.getStylesDirectory()
        val files = fileSystem.listOrNull(stylesDirectory).orEmpty().map { it.name }.sorted()
        return buildString {
            append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
            append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
            files.filter { it.endsWith(".css") }.forEach { append("<link rel=\"stylesheet\" href=\"").append(it).append("\">") }
            files.filter { it.endsWith(".js") }.forEach { append("<script src=\"").append(it).append("\"></script>") }
            append("</head><body")
            if (bodyClasses.isNotEmpty()) append(" class=\"").append(bodyClasses.joinToString(" ")).append("\"")
            append(" data-item-id=\"").append(itemId.value).append("\"")
            append(" data-subitem-id=\"").append(subitemId.value).append("\"")
            uri?.let { append(" data-uri=\"").append(it).append("\"") }
            append(">")
            append(bodyHtml)
            append("</body></html>")
        }
    }

    /**
     * The (byte offset, byte size) of each match, in text order.
     */
    private fun parseSqliteOffsets(offsets: String): List<Pair<Int, Int>> =
        offsets.trim().split(WHITE_SPACE)
            .mapNotNull { it.toIntOrNull() }
            .chunked(4)
            .filter { it.size == 4 }
            .map { it[2] to it[3] }
            .sortedBy { it.first }

    /**
     * The (byte offset, byte size) of the word (letters and digits, up to the end of its text node) that starts at
     * each online offset, a character offset into the text of the body (its text nodes in order), in text order.
     */
    private fun parseOnlineOffsets(body: Element, offsets: List<*>): List<Pair<Int, Int>> {
        val nodeEnds = mutableListOf<Int>()
        val text = buildString { body.traverse { node, _ -> if (node is TextNode) nodeEnds.add(append(node.wholeText).length) } }
        return offsets.mapNotNull { it.toString().toIntOrNull() }.sorted().map { start ->
            text.take(start).toByteArray(Charsets.UTF_8).size to
                text.take(nodeEnds.firstOrNull { it > start } ?: 0).drop(start).takeWhile { it.isLetterOrDigit() }.toByteArray(Charsets.UTF_8).size
        }
    }

    /**
     * Wraps each match in a numbered mark (class "match0", "match1" ...), counting offsets in the
     * UTF-8 bytes of the text of the body. Returns the number of marks.
     */
    private fun markSearchMatches(body: Element, matches: List<Pair<Int, Int>>, exactPhrase: Boolean): Int {
        var ranges = matches.map { (offset, size) -> offset until offset + size }
        if (exactPhrase) {
            // Matches separated only by a space or punctuation form one phrase.
            ranges = ranges.fold(mutableListOf()) { merged, range ->
                val last = merged.lastOrNull()
                if (last != null && range.first - last.last <= PHRASE_GAP_BYTES) {
                    merged[merged.lastIndex] = last.first..range.last
                } else {
                    merged.add(range)
                }
                merged
            }
        }
        if (ranges.isEmpty()) return 0

        var textPosition = 0
        var markCount = 0
        val textNodes = mutableListOf<TextNode>()
        body.traverse { node, _ -> if (node is TextNode) textNodes.add(node) }
        for (textNode in textNodes) {
            val text = textNode.wholeText
            val nodeStart = textPosition
            val nodeBytes = text.toByteArray(Charsets.UTF_8)
            textPosition += nodeBytes.size
            val inNode = ranges.filter { it.first < textPosition && it.last >= nodeStart }
            if (inNode.isEmpty()) continue

            val html = StringBuilder()
            var byteCursor = 0
            inNode.forEach { range ->
                val startByte = (range.first - nodeStart).coerceAtLeast(byteCursor)
                val endByte = (range.last + 1 - nodeStart).coerceAtMost(nodeBytes.size)
                if (startByte >= endByte) return@forEach
                html.append(escape(String(nodeBytes, byteCursor, startByte - byteCursor, Charsets.UTF_8)))
                html.append("<mark class=\"match").append(ranges.indexOf(range)).append("\">")
                html.append(escape(String(nodeBytes, startByte, endByte - startByte, Charsets.UTF_8)))
                html.append("</mark>")
                byteCursor = endByte
                if (range.first >= nodeStart) markCount++
            }
            html.append(escape(String(nodeBytes, byteCursor, nodeBytes.size - byteCursor, Charsets.UTF_8)))
            textNode.before(html.toString())
            textNode.remove()
        }
        return markCount
    }

    private fun escape(text: String): String =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    private companion object {
        const val BASE_PAGE_NAME = "index.html"
        const val PARAGRAPH_AID_ATTRIBUTE = "data-aid"
        const val SHOW_PARAGRAPH_NUMBERS_CLASS = "show-paragraph-numbers"
        const val VERSE_SELECTOR = ".stanza"
        const val CREDITS_SELECTOR = "footer, .citation-info, .credits"
        const val PHRASE_GAP_BYTES = 2
        val WHITE_SPACE = Regex("\\s+")
    }
}
