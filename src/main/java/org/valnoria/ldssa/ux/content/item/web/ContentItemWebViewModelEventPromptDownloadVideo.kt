package org.valnoria.ldssa.ux.content.item.web

/**
 * Only title may be null. Every other field must be supplied.
 */
class ContentItemWebViewModelEventPromptDownloadVideo(
    val locale: String,
    val itemId: String,
    val subitemId: String,
    val url: String,
    val videoId: String,
    val title: String?,
    val promptContent: String,
) : ContentItemWebViewModel.Event()
