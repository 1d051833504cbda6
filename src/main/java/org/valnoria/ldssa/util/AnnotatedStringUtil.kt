/*
 * Turns stored annotations and links into display-ready data. It resolves titles, subtitles and
 * citations from the catalog and content repositories, and cuts the matching paragraphs out of a
 * subitem's HTML. The companion function parses the HTML with Jsoup, keeps only paragraphs whose
 * data-aid was asked for, strips attributes whose value is not on a whitelist, and can drop sup
 * elements. The annotated-string entry points pass its output, with the user's chosen font size,
 * to getAidAnnotatedStrings. loadAidAnnotation fills an AidAnnotation in stages that can stop
 * early, and it always rewrites the annotation's links in place.
 */
package org.valnoria.ldssa.util

import org.valnoria.ldssa.shared.model.domain.type.content.toContentTextSizeType
import android.app.Application
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.valnoria.ldssa.R
import org.valnoria.ldssa.inject.IoDispatcher
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.shared.model.domain.annotation.AnnotationHighlight
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.toList
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.types.HighlightAnnotationStyle
import org.valnoria.ldssa.ux.annotations.aidannotation.getAidAnnotatedStrings
import org.valnoria.ldssa.shared.model.webview.WebViewHighlightDto
import org.valnoria.ldssa.shared.util.CitationUtil
import org.valnoria.ldssa.util.annotations.HighlightUtil
import org.valnoria.ldssa.util.AnnotatedStringUtilKt.attributeKeyValueMapWhitelist

/**
 * Keeps no mutable state of its own; every call reads the repositories and settings again, so
 * results reflect them at the time of the call.
 */
class AnnotatedStringUtil(
    private val application: Application,
    private val catalogRepository: CatalogRepository,
    private val contentRepository: ContentRepository,
    private val downloadCatalogRepository: DownloadCatalogRepository,
    private val languageRepository: LanguageRepository,
    private val settingsRepository: SettingsRepository,
    private val catalogAssetsUtil: CatalogAssetsUtil,
    private val citationUtil: CitationUtil,
    private val highlightUtil: HighlightUtil,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * A null paragraphHtml is parsed as an empty document, so no paragraph matches. References are
     * removed and no highlights are applied. The font size comes from the first value of the
     * settings flow, which the cast requires to be a ContentDisplayOptionsSettings.
     */
    suspend fun getAidAnnotatedStringsForRelatedContentItem(
        relatedParagraphAids: List<ParagraphAid>,
        paragraphHtml: String?
    ): Map<ParagraphAid, AidAnnotatedString> {
        val htmlString = paragraphHtml ?: ""
        val paragraphMap = getHtmlStringsForParagraphAids(relatedParagraphAids, htmlString, true)
        return getAidAnnotatedStrings(
            aidToHtmlStringMap = paragraphMap,
            aidToAnnotationMap = emptyMap(),
            fontSize = (settingsRepository.contentDisplaySettingsFlow.first() as ContentDisplayOptionsSettings).contentTextSizeType.toContentTextSizeType().fontSize,
        )
    }

    /**
     * The paragraphs' annotated strings at the content text size the user chose.
     */
    suspend fun getAidAnnotatedStrings(
        htmlStrings: Map<ParagraphAid, String>,
        highlightAids: Map<ParagraphAid, AnnotationHighlight>,
    ): Map<ParagraphAid, AidAnnotatedString> = getAidAnnotatedStrings(
        aidToHtmlStringMap = htmlStrings,
        aidToAnnotationMap = highlightAids,
        fontSize = (settingsRepository.contentDisplaySettingsFlow.first() as ContentDisplayOptionsSettings).contentTextSizeType.toContentTextSizeType().fontSize,
    )

    /**
     * Returns the item title alone when the subtitle is null, missing or blank. Otherwise it
     * formats both into author_content_subtitle, subtitle first. If the locale has no item DAO,
     * the title is null.
     */
    suspend fun getAnnotationSubtitle(locale: LocaleIso3, itemId: ItemId, subitemId: SubitemId?): String? {
        val itemTitle = catalogRepository.itemDao(locale)?.findTitleById(itemId)
        val subitemSubtitle = subitemId?.let { catalogRepository.subitemMetadataDao(locale)?.getSubtitleById(it) }.orEmpty()
        return if (subitemSubtitle.isBlank()) itemTitle
        else application.getString(R.string.author_content_subtitle, subitemSubtitle, itemTitle)
    }

    /**
     * Citation text is used only for an item that is downloaded and open; otherwise the catalog
     * title is used.
     */
    private suspend fun getAnnotationTitle(localeAndItemId: LocaleAndItemId, annotationId: AnnotationId): String? {
        val itemName = catalogRepository.getItemTitle(localeAndItemId)

        return if (catalogAssetsUtil.isItemDownloadedAndOpen(localeAndItemId)) {
            citationUtil.createCitationTextItemAnnotation(localeAndItemId, annotationId)
        } else itemName
    }

    /**
     * Runs one suspend call per annotation, in list order, with useLastResponder set. Each
     * annotation's links list is replaced in place as a side effect.
     */
    suspend fun loadAidAnnotations(showDetails: Boolean, annotations: List<Annotation>): List<AidAnnotation> {
        return annotations.map { annotation ->
            loadAidAnnotation(showDetails, annotation, true)
        }
    }

    /**
     * A notebook's row. The row draws itself at the given display settings; the list builds its rows again when they
     * change.
     */
    suspend fun createFolderItem(annotation: Annotation, contentDisplaySettings: ContentDisplayOptionsSettings): AidAnnotation =
        loadAidAnnotation(true, annotation, true)

    /**
     * useLastResponder picks the web highlight's end. Example: highlights on paragraphs p1 (words
     * 2–5) and p3 (words 0–7). With true the highlight runs from p1 word 2 to p3 word 7. With
     * false it runs from p1 word 2 to p1 word 5.
     */
    suspend fun loadAidAnnotation(showDetails: Boolean, annotation: Annotation, useLastResponder: Boolean): AidAnnotation {
        val aidAnnotation = AidAnnotation(annotation, annotation.lastModified)
        val subitemId = annotation.docId
        val locale = annotation.locale

        // Content details are filled in only when available; the links are populated in every case
        run content@{
            // Without a subitem or locale, no title, content or highlight is set, but the links
            // below are still processed.
            if (subitemId == null || locale == null) return@content

            // If several highlights share a paragraphAid, toMap keeps only the last one. Highlights
            // with no paragraphAid are skipped.
            val darkTheme = highlightUtil.isAppDark()
            val responderAidToAnnotationHighlightsMap = annotation.highlights.mapNotNull { highlight ->
                val paragraphAid = highlight.paragraphAid ?: return@mapNotNull null

                // isUnderlined is true only when the style's annotationStyle is UNDERLINE; the
                // word offsets are copied as stored.
                paragraphAid to
                    AnnotationHighlight(
                        annotationId = highlight.annotationId,
                        highlightColor = highlight.color,
                        highlightStyle = highlight.style,
                        darkTheme = darkTheme,
                        isUnderlined = HighlightStyleType[highlight.style].annotationStyle == HighlightAnnotationStyle.UNDERLINE,
                        startWord = highlight.offsetStart,
                        endWord = highlight.offsetEnd
                    )
            }.toMap()

            // An installed catalog leads to content lookups; otherwise only the language name is
            // shown.
            if (downloadCatalogRepository.isCatalogInstalled(locale)) {
                // If the catalog does not know the subitem, the annotation keeps no title.
                val itemId = catalogRepository.getItemIdBySubitemId(locale, subitemId) ?: return@content
                val itemLocaleAndItemId = LocaleAndItemId(itemId, locale)

                aidAnnotation.title = getAnnotationTitle(itemLocaleAndItemId, annotation.id)
                // contentHtml is set before the downloaded-and-open check, so it stays set even
                // when that check ends the block.
                aidAnnotation.contentHtml = contentRepository.getContentBySubitemId(itemId, subitemId)?.contentHtml

                if (!catalogAssetsUtil.isItemDownloadedAndOpen(itemLocaleAndItemId)) {
                    // noContentTitle copies the title; subtitle, web highlight and paragraph maps
                    // stay unset on this path.
                    aidAnnotation.noContentTitle = aidAnnotation.title
                    return@content
                }

                aidAnnotation.subtitle = getAnnotationSubtitle(locale, itemId, subitemId)
                val paragraphMetadataList = contentRepository.getParagraphMetadataByItemIdAndSubitemId(itemId = itemId, subitemId = subitemId)

                // The filter walks the metadata list, so paragraphIds follow document order, not
                // highlight order.
                val highlightParagraphAids = annotation.highlights.map { it.paragraphAid }
                val paragraphIds = paragraphMetadataList
                    .filter { it.paragraphAid in highlightParagraphAids }
                    .map { it.paragraphId }

                // The color and style of the whole web highlight come from the first highlight
                // only; with no highlights, the lookups receive null.
                val annotationHighlight = annotation.highlights.firstOrNull()
                val annotationColor = HighlightColorType[annotationHighlight?.color]
                val highlightStyle = HighlightStyleType[annotationHighlight?.style].annotationStyle
                // The false argument asks for the unselected color.
                val unselectedColorString = highlightUtil.getColorString(annotationColor, highlightStyle, false)
                val highlightStyleString = HighlightStyleType[annotationHighlight?.style].annotationStyle.stringValue

                // An empty paragraphIds list gives empty paragraph ids. A missing highlight gives
                // the text "null" for an offset, because toString is called on a null value.
                aidAnnotation.webViewHighlight = WebViewHighlightDto(
                    highlightId = annotation.id.value,
                    startParagraphId = paragraphIds.firstOrNull()?.value.orEmpty(),
                    endParagraphId = (if (useLastResponder) paragraphIds.lastOrNull() else paragraphIds.firstOrNull())?.value.orEmpty(),
                    startParagraphWordOffset = annotation.highlights.firstOrNull()?.offsetStart.toString(),
                    endParagraphWordOffset = (if (useLastResponder) annotation.highlights.lastOrNull() else annotation.highlights.firstOrNull())?.offsetEnd.toString(),
                    color = unselectedColorString,
                    style = highlightStyleString
                )

                // Paragraph maps are set only when content HTML exists. References are kept
                // because removeSup is false.
                aidAnnotation.contentHtml?.let { contentHtml ->
                    aidAnnotation.paragraphAidToHtmlStringMap = getHtmlStringsForParagraphAids(
                        paragraphAids = responderAidToAnnotationHighlightsMap.keys,
                        documentBodyHtml = contentHtml,
                        removeSup = false
                    )
                    aidAnnotation.paragraphAidToAnnotationHighlightsMap = responderAidToAnnotationHighlightsMap
                }
            } else {
                // The localized language name serves as both the title and missingLanguageName, so
                // the row can name the language to install.
                val languageName = languageRepository.getLocalizedLanguageName(locale)

                aidAnnotation.title = languageName
                aidAnnotation.subtitle = null
                aidAnnotation.missingLanguageName = languageName
            }
        }

        // Populate links list
        val links = populateFullLinksData(annotation.links)
        // links is a new list built before the clear, so clearing does not empty it. It holds the
        // same Link objects in the same order, now filled in.
        annotation.links.clear()
        annotation.links.addAll(links)

        return aidAnnotation
    }

    /**
     * Fills in the given Link and returns that same instance on every path. A missing locale falls
     * back to the device locale.
     */
    private suspend fun populateFullLinkData(link: Link): Link {
        val localeIso3 = link.locale
            ?: languageRepository.getDeviceLocale()

        if (!downloadCatalogRepository.isCatalogInstalled(localeIso3)) {
            // The language name is looked up on the IO dispatcher.
            val languageName = withContext(ioDispatcher) { languageRepository.getLocalizedLanguageName(localeIso3) }

            link.locale = localeIso3
            link.itemId = null
            link.title = languageName
            link.subtitle = null
            link.message = application.getString(R.string.content_no_content, languageName)
            link.htmlStringsForParagraphAidsMap = null
            return link
        }

        // A null CSV list becomes an empty list, which later yields an empty excerpt map.
        val paragraphIds = link.paragraphAidCsvList?.toList() ?: emptyList()

        val contentSubitemId: SubitemId? = link.docId
        // A link with no docId is returned as it was; its locale is not filled in on this path.
        if (contentSubitemId == null) return link

        val itemId = catalogRepository.getItemIdBySubitemId(localeIso3, contentSubitemId) ?: return link
        val localeAndItemId = LocaleAndItemId(itemId, localeIso3)

        var title = link.name
        // A downloaded, open item gets citation text, or an empty string if none can be built;
        // otherwise the link's name stays the title.
        if (catalogAssetsUtil.isItemDownloadedAndOpen(localeAndItemId)) {
            title = citationUtil.createCitationText(localeIso3, itemId, contentSubitemId, paragraphIds) ?: ""
        }
        var subtitle: String? = ""
        // A registered content database decides both where the subtitle comes from and whether
        // HTML excerpts are built.
        val isDatabaseRegistered = contentRepository.contentDatabase(itemId) != null
        if (isDatabaseRegistered) {
            subtitle = contentRepository.getTitleByItemId(itemId)
        } else {
            // If the catalog has no title, the subtitle stays an empty string.
            catalogRepository.getItemTitle(localeAndItemId)?.let {
                subtitle = it
            }
        }

        val subitemHtml = if (!isDatabaseRegistered) null
        else {
            contentRepository.getContentBySubitemId(itemId, contentSubitemId)?.contentHtml?.let {
                getHtmlStringsForParagraphAids(paragraphIds, it, false)
            }
        }

        link.locale = localeIso3
        link.itemId = itemId
        link.title = title
        link.subtitle = subtitle
        // Clearing message removes any earlier "no content" text once the catalog is available.
        link.message = null
        link.htmlStringsForParagraphAidsMap = subitemHtml

        return link
    }

    suspend fun populateFullLinksData(links: List<Link>): List<Link> {
        return links.map {
            populateFullLinkData(it)
        }
    }

    companion object {
        /**
         * Returns matches in document order, not in the order of paragraphAids. If a data-aid
         * repeats, the later paragraph's HTML replaces the earlier one, but the key keeps its
         * first position.
         */
        fun getHtmlStringsForParagraphAids(
            paragraphAids: Collection<ParagraphAid>,
            documentBodyHtml: String,
            removeSup: Boolean,
        ): LinkedHashMap<ParagraphAid, String> {
            val document = Jsoup.parse(documentBodyHtml)
            // With pretty printing off, outerHtml keeps the source whitespace and layout.
            document.outputSettings().prettyPrint(false)
            val body = document.body()

            val map = LinkedHashMap<ParagraphAid, String>()

            // The document is parsed even when no paragraphs are wanted.
            if (paragraphAids.isEmpty()) {
                return map
            }

            // Split out paragraphs from document
            val paragraphs = body.select("[data-aid]")
            for (paragraph in paragraphs) {
                val paragraphAid = ParagraphAid(paragraph.attr("data-aid"))
                if (!paragraphAids.contains(paragraphAid)) continue

                // Strip every attribute that is not whitelisted for its value, on the paragraph and all its descendants
                for (element in paragraph.allElements) {
                    // Keys are collected first and removed afterwards, so the attribute collection
                    // is not changed while it is being iterated.
                    val attributeKeys = mutableListOf<String>()
                    for (attributeKeyValue in element.attributes()) {
                        val key = attributeKeyValue.key
                        // A key absent from the whitelist is removed. A key that is present stays
                        // only when its value is in the allowed set. For example, if the map held
                        // class → {"x"}, then class="x" stays and class="y" is removed.
                        val allowedValues = attributeKeyValueMapWhitelist[key]
                        if (allowedValues != null && attributeKeyValue.value in allowedValues) {
                            continue
                        }
                        attributeKeys += key
                    }

                    attributeKeys.forEach { key ->
                        element.removeAttr(key)
                    }
                }

                if (removeSup) {
                    // Remove any references
                    paragraph.select("sup").remove()
                }

                // outerHtml includes the paragraph's own tag, with its remaining whitelisted
                // attributes.
                map[paragraphAid] = paragraph.outerHtml()
            }

            return map
        }
    }
}
