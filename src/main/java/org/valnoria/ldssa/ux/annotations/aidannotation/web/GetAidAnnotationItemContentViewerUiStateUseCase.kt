/*
 * Turns the most recently set annotation into a content model for the viewer. setAidAnnotation
 * writes to a state flow that starts at null; annotationContentUiModelFlow skips that null and
 * maps each annotation through createAnnotationContentUiModel. That method checks that the
 * language catalog is installed, resolves the item from the doc id, and renders HTML for the
 * annotation's paragraphs. Because the state flow replays its latest value, setAidAnnotation may
 * be called before or after collection starts.
 */
package org.valnoria.ldssa.ux.annotations.aidannotation.web

import android.app.Application
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.shared.model.domain.content.ContentData
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.ContentParagraphUtil
import org.valnoria.ldssa.util.ContentRenderer
import org.valnoria.ldssa.ux.annotations.aidannotation.web.AidAnnotationItemContentViewerViewModel.AnnotationContentUiModel

/**
 * Renders the highlighted paragraphs of the annotation the screen is given. When the annotation's
 * language is not installed, or its paragraphs cannot be found, an error model is emitted instead.
 */
class GetAidAnnotationItemContentViewerUiStateUseCase(
    private val application: Application,
    private val catalogRepository: CatalogRepository,
    private val downloadCatalogRepository: DownloadCatalogRepository,
    private val languageRepository: LanguageRepository,
    private val catalogAssetsUtil: CatalogAssetsUtil,
    private val contentParagraphUtil: ContentParagraphUtil,
    private val contentRenderer: ContentRenderer,
) {
    /**
     * Starting at null means nothing is emitted until the first set. Setting an annotation equal
     * to the current one emits nothing, because StateFlow ignores equal values.
     */
    private val aidAnnotationFlow = MutableStateFlow<AidAnnotation?>(null)

    fun setAidAnnotation(aidAnnotation: AidAnnotation) {
        aidAnnotationFlow.value = aidAnnotation
    }

    /**
     * Each collector runs its own mapping, and the repository calls suspend inside it for each new
     * annotation.
     */
    fun annotationContentUiModelFlow(): Flow<AnnotationContentUiModel?> =
        aidAnnotationFlow.filterNotNull().map { aidAnnotation -> createAnnotationContentUiModel(aidAnnotation) }

    private suspend fun createAnnotationContentUiModel(aidAnnotation: AidAnnotation): AnnotationContentUiModel? {
        val annotation = aidAnnotation.annotation
        // A missing locale or doc id yields null rather than an error model, and the viewer draws
        // nothing for null.
        val locale = annotation.locale ?: return null
        val subitemId = annotation.docId ?: return null
        // Null becomes an empty string; it is used only as the title of the error models.
        val title = aidAnnotation.title.orEmpty()

        // The language check comes first, so no catalog lookup is tried for a language that is not
        // installed. The message is formatted with the language name from the language repository.
        if (!downloadCatalogRepository.isCatalogInstalled(locale)) {
            val languageName = languageRepository.getLocalizedLanguageName(locale)
            return AnnotationContentUiModel.Error(title, application.getString(R.string.content_not_available_in_language, languageName))
        }

        val itemId = catalogRepository.getItemIdBySubitemId(locale, subitemId)
        val paragraphAids = ContentParagraphUtil.getParagraphAids(annotation)
        // Either a missing item id or a null result from the renderer gives an error model whose
        // subtitle is the annotation's noContentTitle, or empty when that is null.
        val html = itemId?.let {
            contentRenderer.generateHtmlTextForSubitemAndParagraphs(application, locale, it, subitemId, paragraphAids)
        } ?: return AnnotationContentUiModel.Error(title, aidAnnotation.noContentTitle.orEmpty())

        // The renderer's base URL goes along with the HTML, so the web view can resolve relative
        // links in it.
        return AnnotationContentUiModel.Content(
            ContentData(itemId = itemId, subitemId = subitemId, baseUrl = contentRenderer.baseUrl, content = html),
        )
    }
}
