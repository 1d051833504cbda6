/*
 * Describes one associated-text snippet ready for the sidebar: its source AssociatedText, locale,
 * reference URI, title and styled text.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import androidx.compose.ui.text.AnnotatedString
import org.valnoria.ldssa.model.domain.content.RelatedContent
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

/**
 * subtitle is nullable. closeOnBack travels with the snippet, as it does in
 * SidebarViewModelSideBarRelatedContentItemRefs.
 */
data class SidebarViewModelSidebarAssociatedTextSnippetData(
    val associatedText: RelatedContent.AssociatedText,
    val locale: LocaleIso3,
    val referenceUri: String,
    val title: String,
    val subtitle: String?,
    val annotatedStrings: List<AnnotatedString>,
    val closeOnBack: Boolean
)
