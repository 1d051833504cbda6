/*
 * Turns a clicked link into target data: resolves its item ID off the main thread, picks the first
 * paragraph aid, then hands everything to showLinkClickMain on the main dispatcher.
 */
package org.valnoria.ldssa.ui.widget

import kotlinx.coroutines.withContext
import kotlin.text.toList

import org.valnoria.ldssa.model.db.userdata.link.Link

private suspend fun showLinkClickContent(
    link: Link,
    view: AnnotationView,
    annotationLinkContentData: AnnotationView.AnnotationLinkContentData,
) {
    // A missing docId, locale or item lookup result ends the call quietly, showing nothing.
    val linkSubitemId = link.docId ?: return
    val locale = link.locale ?: return
    val linkItemId = withContext(view.ioDispatcher) {
        fetchLinkItemId(view, locale, linkSubitemId)
    }?.value ?: return
    val paragraphAids = link.paragraphAidCsvList?.toList()
    val linkParagraphAid = paragraphAids?.firstOrNull()?.value

    withContext(view.mainDispatcher) {
        showLinkClickMain(
            view,
            annotationLinkContentData,
            linkItemId,
            linkSubitemId,
            linkParagraphAid,
            paragraphAids
        )
    }
}
