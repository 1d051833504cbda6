/*
 * Resolves a reference uri to installed content and builds the sidebar state that shows it. The
 * state holds the plain text of the referenced paragraphs under the subitem title and the item
 * title. Loading runs on the io dispatcher inside invoke. Later link taps in the shown text are
 * resolved to a content route on this class's own main scope and passed to navigate. When the uri
 * resolves to nothing, uriContentData is null.
 */
package org.valnoria.ldssa.ux.content.item

import android.app.Application
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.util.AnnotatedStringUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarUriContentData
import org.valnoria.ldssa.ux.content.item.sidebar.uricontent.SidebarUriContentUiState
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * The content a link points to, shown in the content sidebar: the referenced paragraphs of the
 * subitem, with its title and the item's title.
 */
class GetSidebarUriContentUiStateUseCase(
    private val analytics: Analytics,
    private val application: Application,
    private val contentRepository: ContentRepository,
    private val catalogRepository: CatalogRepository,
    private val uriUtil: UriUtil,
    private val annotatedStringUtil: AnnotatedStringUtil,
    private val languageRepository: LanguageRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Link taps launch here rather than in a caller scope, because the route lookup suspends and a
     * tap handler is not a coroutine.
     */
    private val scope: CoroutineScope = MainScope()

    suspend operator fun invoke(
        locale: LocaleIso3,
        linkTitle: String,
        uri: String,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        textSizeFlow: StateFlow<*>,
        fontFamilyFlow: StateFlow<*>,
        navigate: (NavRoute) -> Unit,
        onBackClick: () -> Unit = {},
    ): SidebarUriContentUiState {
        val uriContentData = withContext(ioDispatcher) { loadUriContentData(locale, linkTitle, uri) }
        return SidebarUriContentUiState(
            dialogUiStateFlow = dialogUiStateFlow,
            uriContentData = uriContentData,
            textSizeFlow = textSizeFlow,
            fontFamilyFlow = fontFamilyFlow,
            onBackClick = onBackClick,
            onRelatedContentClick = { _, uriString ->
                scope.launch { uriUtil.createSidebarReferenceRoute(locale, uriString)?.let(navigate) }
            },
        )
    }

    /**
     * Null when the uri names no installed content. Without paragraph ids in the uri, the whole
     * subitem is shown.
     */
    private suspend fun loadUriContentData(locale: LocaleIso3, linkTitle: String, uri: String): SidebarUriContentData? {
        // A miss at either lookup (no item for the uri, or no content for its subitem) returns no
        // data rather than an empty page.
        val itemSubitem = uriUtil.findItemIdSubitemIdByUri(locale, uri) ?: return null
        val itemId = itemSubitem.itemId
        val subitemId = itemSubitem.subitemId
        val contentHtml = contentRepository.getContentBySubitemId(itemId, subitemId)?.contentHtml ?: return null
        // These are the paragraph aids the uri names, as raw values to compare with data-aid
        // attributes. An empty set means the uri points at the whole subitem.
        val paragraphAids = uriUtil.findAidsByUri(itemId, subitemId, uri, false, true).map { it.value }.toSet()
        val body = Jsoup.parseBodyFragment(contentHtml).body()
        // Example: aids {p3, p4} keep only the p elements whose data-aid is p3 or p4, in document
        // order. With no aids every p element is kept.
        val paragraphs = body.select("p").filter { paragraphAids.isEmpty() || it.attr("data-aid") in paragraphAids }
        // Superscript elements are removed before text() is read, so their text does not become
        // part of the paragraph text.
        paragraphs.forEach { it.select("sup").remove() }
        // When the subitem has no title, the link's own text is used instead.
        val title = contentRepository.getSubitemTitle(itemId, subitemId) ?: linkTitle
        // The subtitle is the item's title from the catalog, in the requested locale.
        val subtitle = catalogRepository.getItemTitle(LocaleAndItemId(itemId, locale))
        return SidebarUriContentData(
            locale = locale,
            referenceUri = uri,
            title = title,
            subtitle = subtitle,
            annotatedStrings = paragraphs.map { AnnotatedString(it.text()) },
            closeOnBack = true,
        )
    }
}
