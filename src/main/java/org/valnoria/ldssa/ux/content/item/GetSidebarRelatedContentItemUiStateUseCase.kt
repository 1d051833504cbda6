package org.valnoria.ldssa.ux.content.item

import android.app.Application
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.db.content.relatedcontentitem.RelatedContentItem
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.util.AnnotatedStringUtil
import org.valnoria.ldssa.util.RefHtmlParser
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.content.item.sidebar.ReferenceData
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarRelatedContentItemRefs
import org.jsoup.Jsoup
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem.SidebarRelatedContentItemUiState
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * A footnote (related content item) shown in the content sidebar: its label, its text and the
 * references it holds; a reference opens its content.
 */
class GetSidebarRelatedContentItemUiStateUseCase(
    private val analytics: Analytics,
    private val application: Application,
    private val contentRepository: ContentRepository,
    private val catalogRepository: CatalogRepository,
    private val uriUtil: UriUtil,
    private val annotatedStringUtil: AnnotatedStringUtil,
    private val languageRepository: LanguageRepository,
    private val refHtmlParser: RefHtmlParser,
    private val ioDispatcher: CoroutineDispatcher,
) {
    private val scope: CoroutineScope = MainScope()

    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(
        locale: LocaleIso3,
        itemId: ItemId,
        subitemId: SubitemId?,
        relatedContentItem: RelatedContentItem,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        title: String,
        refTitle: String?,
        textSizeFlow: StateFlow<*>,
        fontFamilyFlow: StateFlow<*>,
        navigate: (NavRoute) -> Unit,
        onBackClick: () -> Unit = {},
    ): SidebarRelatedContentItemUiState {
        val references = withContext(ioDispatcher) { loadReferences(locale, relatedContentItem) }
        return SidebarRelatedContentItemUiState(
            dialogUiStateFlow = dialogUiStateFlow,
            title = title,
            refTitle = refTitle,
            relatedContentItemResultData = SidebarRelatedContentItemRefs(references, locale, true),
            textSizeFlow = textSizeFlow,
            fontFamilyFlow = fontFamilyFlow,
            onBackClick = onBackClick,
            onRelatedContentClick = { _, uriString ->
                scope.launch { uriUtil.createSidebarReferenceRoute(locale, uriString)?.let(navigate) }
            },
        )
    }

    /**
     * The item's scripture references, then its cross references, then its other links, each
     * resolved to the content it points at. A reference that resolves to no item and subitem
     * (most web links) is left out.
     */
    private suspend fun loadReferences(locale: LocaleIso3, relatedContentItem: RelatedContentItem): List<ReferenceData> {
        val scriptureRefs = ArrayList<RefHtmlParser.ScriptureRef>()
        // A period or semicolon right after a link would stay behind in the document text.
        val document = Jsoup.parse(relatedContentItem.contentHtml.replace("</a>.", "</a>").replace("</a>;", "</a>"))
        for (element in document.getElementsByClass("scripture-ref")) {
            scriptureRefs.add(RefHtmlParser.ScriptureRef(element.text(), element.attr("href"), RefHtmlParser.UriType.CONTENT))
            // Removed so the plain link pass below does not take it again as a web link.
            element.remove()
        }
        for (element in document.getElementsByClass("cross-ref")) {
            scriptureRefs.add(RefHtmlParser.ScriptureRef(element.text(), element.attr("href"), RefHtmlParser.UriType.CONTENT))
            element.remove()
        }
        for (element in document.getElementsByTag("a")) {
            scriptureRefs.add(RefHtmlParser.ScriptureRef(element.text(), element.attributes().get("href"), RefHtmlParser.UriType.EXTERNAL_WEB))
        }

        return scriptureRefs.mapNotNull { scriptureRef ->
            val itemSubitemData = uriUtil.findItemIdSubitemIdByUri(locale, scriptureRef.uri) ?: return@mapNotNull null
            val isDatabaseRegistered = contentRepository.contentDatabaseRepository.isDatabaseRegistered(itemSubitemData.itemId)
            val aids = uriUtil.findAidsByUri(itemSubitemData.itemId, itemSubitemData.subitemId, scriptureRef.uri, false, true)
            val content = contentRepository.getContentBySubitemId(itemSubitemData.itemId, itemSubitemData.subitemId)?.contentHtml
            val annotatedStrings = annotatedStringUtil.getAidAnnotatedStringsForRelatedContentItem(aids, content).values.toList()

            // Without the content database the link text is the title; with it the title is the
            // subitem title plus any verses of the link text.
            val title = if (!isDatabaseRegistered) {
                scriptureRef.title
            } else {
                val subitemTitle = contentRepository.getSubitemTitle(itemSubitemData.itemId, itemSubitemData.subitemId) ?: ""
                val separator = LanguageRepository.getStringByLocale(application, R.string.citation_chapter_verse_separator, locale)
                val verses = if (scriptureRef.title.contains(separator)) scriptureRef.title.substringAfter(separator, scriptureRef.title) else ""
                if (verses.isNotBlank()) {
                    LanguageRepository.getStringByLocale(application, R.string.citation_chapter_verse_separator_text, locale).format(subitemTitle, verses)
                } else {
                    subitemTitle
                }
            }
            // The source title comes from the content database when it is there, else from the
            // catalog.
            val sourceTitle = if (isDatabaseRegistered) {
                contentRepository.getTitleByItemId(itemSubitemData.itemId)
            } else {
                catalogRepository.itemDao(locale)?.findTitleById(itemSubitemData.itemId) ?: ""
            }
            ReferenceData(title, scriptureRef.uri, sourceTitle, scriptureRef.uriType, scriptureRef.uri, annotatedStrings)
        }
    }
}
