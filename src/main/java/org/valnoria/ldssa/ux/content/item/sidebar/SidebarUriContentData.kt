/*
 * Holds one reference URI's display content in one locale: title, optional subtitle, Compose
 * styled text blocks and the close-on-back flag.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import androidx.compose.ui.text.AnnotatedString
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

data class SidebarUriContentData(
    val locale: LocaleIso3,
    val referenceUri: String,
    val title: String,
    val subtitle: String?,
    val annotatedStrings: List<AnnotatedString>,
    val closeOnBack: Boolean,
)
