/*
 * Looks up which collection holds a given item and wraps the raw id in CustomCollectionId; an item
 * with no match yields null.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.domain.inlinevalue.CustomCollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.CustomCollectionItemId

suspend fun CustomCollectionRepository.getCustomCollectionIdByCustomCollectionItemId(
    customCollectionItemId: CustomCollectionItemId,
): CustomCollectionId? {
    return customCollectionDao().getCustomCollectionIdByItemId(customCollectionItemId)?.let { CustomCollectionId(it) }
}
