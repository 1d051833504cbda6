/*
 * Builds the HTML for one subitem and emits it once to the given flow collector. It first stores
 * the item URI, subitem URI, content document version and content type on the view model. These
 * must be stored before rendering, because subitemUri and contentType feed the renderer call.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.model.db.types.ContentType
import org.valnoria.ldssa.ui.web.ContentData

class LoadContentCoroutine(
    private val model: ContentItemWebViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<ContentData>) {
        val contentRepository = model.contentRepository
        contentRepository.getSubitemTitle(model.itemId, model.subitemId)
        // Null URIs are stored as empty strings.
        model.itemUri = contentRepository.getItemUri(model.itemId)
            .orEmpty()
        model.subitemUri = contentRepository.getSubitemUri(model.itemId, model.subitemId)
            .orEmpty()
        contentRepository.getCategoryName(model.itemId)
        contentRepository.getLanguageNameInEnglish(model.itemId)
        // A missing subitem DAO or version stores version 0.
        contentRepository.subitemDao(model.itemId)?.findVersion(model.subitemId)
            .let { model.contentDocVersion = it ?: 0 }
        // A missing catalog database, DAO or content type stores ContentType.DEFAULT.
        model.catalogRepository.catalogDatabase(model.locale)?.itemDao()?.findItemContentType(model.itemId)
            .let { model.contentType = it ?: ContentType.DEFAULT }

        val html = model.contentRenderer.generateDefaultHtmlText(
            model.application,
            model.itemId,
            model.subitemId,
            model.subitemUri,
            model.searchMatchSqliteOffsets,
            model.searchMatchSqliteExactPhrase,
            model.searchMatchOnlineOffsets?.toList(),
            true,
            model.contentType == ContentType.MUSIC,
        )

        collector.emit(html)
    }
}
