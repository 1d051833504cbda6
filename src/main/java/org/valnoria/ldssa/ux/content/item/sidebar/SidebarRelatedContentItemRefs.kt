package org.valnoria.ldssa.ux.content.item.sidebar

import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/**
 * The references of a related content item, resolved for display, sharing one locale, with the
 * back-press choice alongside.
 */
data class SidebarRelatedContentItemRefs(
    val snippetReferenceUriList: List<ReferenceData>,
    val locale: LocaleIso3,
    val closeOnBack: Boolean,
)
