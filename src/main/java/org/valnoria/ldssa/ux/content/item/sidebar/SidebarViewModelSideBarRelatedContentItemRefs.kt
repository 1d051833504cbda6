/*
 * Carries the locale and snippet reference URIs for a related content item.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

/**
 * Equal locale, URI list and closeOnBack make two instances equal.
 */
data class SidebarViewModelSideBarRelatedContentItemRefs(
    val locale: LocaleIso3,
    val snippetReferenceUriList: List<String>,
    val closeOnBack: Boolean
)
