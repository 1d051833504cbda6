package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.model.webview.content.dto.WebAnnotationListDto

class ContentItemWebViewModelEventOnMultipleHighlightsClicked(val webAnnotationListDto: WebAnnotationListDto) : ContentItemWebViewModel.Event()
