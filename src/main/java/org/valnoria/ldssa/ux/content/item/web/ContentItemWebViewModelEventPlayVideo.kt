package org.valnoria.ldssa.ux.content.item.web

/**
 * Carries only the downloaded flag, with no video identity.
 */
class ContentItemWebViewModelEventPlayVideo(val isDownloaded: Boolean) : ContentItemWebViewModel.Event()
