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
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarRelatedContentItemRefs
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
        val referenceUris = withContext(ioDispatcher) { extractReferenceUris(relatedContentItem.contentHtml) }
        return SidebarRelatedContentItemUiState(
            dialogUiStateFlow = dialogUiStateFlow,
            title = title,
            refTitle = refTitle,
            relatedContentItemResultData = SidebarRelatedContentItemRefs(referenceUris, locale, true),
            textSizeFlow = textSizeFlow,
            fontFamilyFlow = fontFamilyFlow,
            onBackClick = onBackClick,
            onRelatedContentClick = { _, uriString ->
                scope.launch { uriUtil.createSidebarReferenceRoute(locale, uriString)?.let(navigate) }
            },
        )
    }
}
