/*
 * Extension that sends the host view's navigation controller to a content route. The route is
 * built from the annotation link's locale and the given item, subitem, scroll paragraph and
 * paragraph list, each null unless passed.
 */
package org.valnoria.ldssa.ui.widget

import androidx.navigation.findNavController
import org.valnoria.ldssa.ux.content.item.ContentRoute

internal fun AnnotationView.navigateToLinkContent(
    annotationLinkContentData: AnnotationView.AnnotationLinkContentData,
    linkItemId: String? = null,
    linkSubitemId: String? = null,
    scrollToParagraphId: String? = null,
    paragraphAidList: List<String>? = null,
) {
    findNavController().navigate(
        ContentRoute.createRoute(
            locale = annotationLinkContentData.locale,
            itemId = linkItemId,
            subitemId = linkSubitemId,
            scrollToParagraphId = scrollToParagraphId,
            paragraphAidList = paragraphAidList
        )
    )
}
