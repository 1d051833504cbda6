/*
 * Pairs a web annotation list with a list of highlight entries as one immutable value.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.model.webview.content.dto.HighlightInfoDto
import org.valnoria.ldssa.model.webview.content.dto.WebAnnotationListDto

data class MultipleMarginIndicatorsTappedData(
    val annotationProperties: WebAnnotationListDto,
    val associatedContent: List<HighlightInfoDto>,
)
