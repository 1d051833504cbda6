package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.model.webview.content.dto.WebAnnotationListDto

/**
 * The element type of associatedContent is unchecked, so readers must cast each item.
 */
class ContentItemWebViewModelEventOnMultipleMarginIndicatorsClicked(
    val annotationProperties: WebAnnotationListDto,
    val associatedContent: List<*>,
) : ContentItemWebViewModel.Event()
