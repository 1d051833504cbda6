/*
 * Builds the view for one link attached to an annotation, using one of two layouts. If the link's
 * locale has no installed catalog, it inflates a message layout that names the language and
 * returns it without loading any link content. Otherwise it inflates the link layout and wires its
 * edit button to the shared click listener's links-dialog action. It then loads the link content
 * off the main thread and fills the text layout.
 */
package org.valnoria.ldssa.ui.widget

import android.view.View
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.AnnotationItemLinkBinding
import org.valnoria.ldssa.databinding.AnnotationMessageBinding
import org.valnoria.ldssa.model.db.userdata.link.Link

class AnnotationView {
    /**
     * Carries a loaded link target (locale, item and subitem ids, title, reference URI, paragraph
     * ids) from loadLinkContentData to showLinkContentData.
     */
    class AnnotationLinkContentData(
        val locale: String,
        val itemId: String,
        val subitemId: String,
        val title: String,
        val referenceUri: String,
        val paragraphAids: List<String>,
    )

    private suspend fun createLinkView(
        link: Link,
        showLinkReferenceContent: Boolean,
    ): View {
        /**
         * A link without its own locale falls back to the device locale, and that one locale
         * drives the install check, the language name and the links dialog.
         */
        val linkLocale = link.locale ?: languageRepository.getDeviceLocale()
        if (!downloadCatalogRepository.isCatalogInstalled(linkLocale)) {
            val viewContent = inflater.inflate(R.layout.annotation_message, null, false)
            val annotationMessageBinding = AnnotationMessageBinding.bind(viewContent)
            val savedContentMessageTextView = annotationMessageBinding.messageTextView
            val savedContentTitleTextView = annotationMessageBinding.titleTextView
            // Only the name lookup runs on the IO dispatcher; execution then returns to the
            // caller's context to set the text views.
            val languageName = withContext(ioDispatcher) {
                languageRepository.getLocalizedLanguageName(linkLocale)
            }
            savedContentTitleTextView.text = languageName
            val contentNotInstalled = context.getString(R.string.content_no_content, languageName)
            savedContentMessageTextView.text = contentNotInstalled
            savedContentTitleTextView.setOnClickListener(
                AnnotationViewShowHighlightLambda0(
                    linkLocale,
                    languageName,
                    this,
                    1))
            return annotationMessageBinding.root
        }
        val viewContent = inflater.inflate(R.layout.annotation_item_link, null, false)
        val annotationItemLinkViewBinding = AnnotationItemLinkBinding.bind(viewContent)
        annotationItemLinkViewBinding.editLinkImageButton.setOnClickListener(
            AnnotationViewOnClickListener(
                4,
                this,
                linkLocale,
            ))
        /**
         * When loading returns null, the link layout is still returned, with the edit button wired
         * but no link text filled in.
         */
        val linkContentData = withContext(ioDispatcher) {
            loadLinkContentData(link)
        }
        if (linkContentData != null) {
            showLinkContentData(
                annotationItemLinkViewBinding.linkTextLayout,
                linkContentData,
                showLinkReferenceContent,
                link,
            )
        }
        /**
         * Inverse link annotations keep the layout but hide the edit button.
         */
        if (annotation.id.isInverseLinkAnnotation) {
            annotationItemLinkViewBinding.editLinkImageButton.visibility = View.GONE
        }
        return annotationItemLinkViewBinding.root
    }
}
