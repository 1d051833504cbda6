/*
 * Shows a link's prepared content data in the given link view through annotationUiUtil, with a
 * scroll-to-link callback built from the link.
 */
package org.valnoria.ldssa.ui.widget

import android.widget.LinearLayout
import kotlin.text.requireFragmentActivity

import org.valnoria.ldssa.model.db.userdata.link.Link

private suspend fun showLinkContentDataInScope(
    view: AnnotationView,
    linkView: LinearLayout,
    data: AnnotationView.AnnotationLinkContentData,
    showLinkReferenceContent: Boolean,
    link: Link
) {
    // The activity comes from the view's context, and showLinkReferenceContent is passed through
    // unchanged; the remaining values are copied from the content data.
    view.annotationUiUtil.showContentDataForAnnotationLink(
        activity = view.context.requireFragmentActivity(),
        linkView = linkView,
        itemId = data.itemId,
        subitemId = data.subitemId,
        title = data.title,
        scrollToLink = showContentDataLambda(link, view, data),
        paragraphAids = data.paragraphAids,
        referenceUri = data.referenceUri,
        locale = data.locale,
        showLinkReferenceContent = showLinkReferenceContent
    )
}
