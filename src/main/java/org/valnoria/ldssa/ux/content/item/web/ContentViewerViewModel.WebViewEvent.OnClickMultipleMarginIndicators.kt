package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.shared.model.webview.WebAnnotationListDto

/**
 * Holds both the web annotation list and the associated margin annotations, and equality compares
 * both.
 */
data class OnClickMultipleMarginIndicators(
    val annotationProperties: WebAnnotationListDto,
    val associatedContent: List<MarginIndicatorAnnotation>,
) : ContentViewerViewModel.WebViewEvent()
