/*
 * Resolves a link's subitem ID to its item ID through the catalog repository, or null.
 */
package org.valnoria.ldssa.ui.widget

import org.valnoria.ldssa.model.domain.inlinevalue.ItemId

internal suspend fun fetchLinkItemId(view: AnnotationView, locale: String, linkSubitemId: String): ItemId? =
    view.catalogRepository.getItemIdBySubitemId(locale, linkSubitemId)
