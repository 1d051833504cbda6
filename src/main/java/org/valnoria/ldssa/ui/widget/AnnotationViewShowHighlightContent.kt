/*
 * Shows the highlighted item in an annotation view's content panel. It resets the panel, finds the
 * item that owns the annotation's document through the catalog, and then shows either a no-content
 * message or the content rendered in a web view. All repository and utility lookups run on
 * ioDispatcher, and view updates stay on the calling context. A missing language catalog first
 * brings up a download prompt, which later steps overwrite once the item is found.
 */
package org.valnoria.ldssa.ui.widget

import android.view.View
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.ui.web.AnnotationContentViewModel
import org.valnoria.ldssa.ui.web.ContentData

@Suppress("HardCodedStringLiteral")
internal suspend fun AnnotationView.showHighlightContent() {
    // Resetting first clears text left from an earlier annotation, and an early return below
    // leaves the panel hidden and empty.
    binding.contentLayout.visibility = View.GONE
    binding.content.apply {
        titleTextView.text = ""
        subtitleTextView.visibility = View.GONE
        subtitleTextView.text = ""
        messageTextView.text = ""
        messageTextView.visibility = View.VISIBLE
    }

    val docId = annotation.docId ?: return
    val locale = annotation.locale ?: return

    val catalogInstalled = withContext(ioDispatcher) { catalogInstalled(locale) }

    // Without an installed catalog, offer the language download but still try to show the item
    if (!catalogInstalled) {
        val languageName = withContext(ioDispatcher) { languageRepository.getLocalizedLanguageName(locale) }
        binding.contentLayout.visibility = View.VISIBLE
        binding.content.titleTextView.text = languageName
        binding.content.subtitleTextView.visibility = View.GONE
        binding.content.messageTextView.text = context.getString(R.string.content_no_content, languageName)
        // This download listener stays only if the item lookup below returns early; otherwise the
        // navigation listener set at the end replaces it.
        binding.content.titleTextView.setOnClickListener {
            onDownloadLanguage(locale, languageName)
        }
    }

    // The annotation's docId is looked up as a subitem id, and if no item owns it the method stops
    // here.
    val itemId = catalogRepository.getItemIdBySubitemId(locale, docId)?.value ?: return
    val localeAndItemId = LocaleAndItemId(locale, itemId)

    annotationContentViewModel = AnnotationContentViewModel().also {
        it.webViewRenderFinishedListener = AnnotationContentWebViewRenderFinishedListener(::onRenderFinished)
    }

    binding.contentLayout.visibility = View.VISIBLE

    val itemTitle = withContext(ioDispatcher) {
        catalogRepository.getItemTitle(locale, itemId)
    }

    val author = withContext(ioDispatcher) { contentAuthor(locale, docId) }
    // For a non-blank author A and item title T, the subtitle comes from the
    // author_content_subtitle format with A and then T; a blank author leaves just T.
    val subtitle = if (author.isNotBlank()) {
        context.getString(R.string.author_content_subtitle, author, itemTitle)
    } else {
        itemTitle
    }

    // Content is rendered only when the item's assets are downloaded and open; otherwise the
    // message names the item rather than the language.
    val catalogDownloaded = catalogAssetsUtil.isItemDownloadedAndOpen(localeAndItemId)
    if (!catalogDownloaded) {
        binding.content.apply {
            titleTextView.text = itemTitle
            subtitleTextView.visibility = View.GONE
            messageTextView.text = context.getString(R.string.content_no_content, itemTitle)
        }
    } else {
        val citationTitle = withContext(ioDispatcher) { citationUtil.createCitationTextItemAnnotation(localeAndItemId, annotation.id) }

        val contentData = withContext(ioDispatcher) { content(locale, itemId, docId) }

        binding.content.apply {
            webView.initView(annotationContentViewModel, false)
            webView.loadDataWithBaseURL(
                ContentData(
                    itemId = itemId,
                    subitemId = docId,
                    baseUrl = contentRenderer.baseUrl,
                    content = contentData.content,
                )
            )
            titleTextView.text = citationTitle
            subtitleTextView.text = subtitle
            subtitleTextView.visibility = if (subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
            messageTextView.visibility = View.GONE
        }
    }

    // One listener is shared by the title, subtitle and message views, and it passes the item,
    // docId and locale as the link data.
    val onClick = View.OnClickListener {
        navigateToLinkContent(
            AnnotationView.AnnotationLinkContentData(
                itemId,
                docId,
                locale,
            )
        )
    }
    binding.content.titleTextView.setOnClickListener(onClick)
    binding.content.subtitleTextView.setOnClickListener(onClick)
    binding.content.messageTextView.setOnClickListener(onClick)
}
