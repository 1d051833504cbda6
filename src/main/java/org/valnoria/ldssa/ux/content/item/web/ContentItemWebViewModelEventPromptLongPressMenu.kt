package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.model.webview.content.dto.WebTouchDto

class ContentItemWebViewModelEventPromptLongPressMenu(val webTouchDto: WebTouchDto) : ContentItemWebViewModel.Event()
