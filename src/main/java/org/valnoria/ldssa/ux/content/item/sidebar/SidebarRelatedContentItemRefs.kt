package org.valnoria.ldssa.ux.content.item.sidebar

import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/**
 * Snippet URIs share one locale, with the back-press choice alongside.
 */
data class SidebarRelatedContentItemRefs(
    val snippetReferenceUriList: List<String>,
    val locale: LocaleIso3,
    val closeOnBack: Boolean,
)
