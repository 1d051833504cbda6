/*
 * Turns two-argument callbacks from the directory list into handler calls on the UI state, and
 * classId picks the branch. Branch 0 takes a nullable locale and a raw item id string and opens
 * that content item. Every other classId reads a string resource id, which names the chosen menu
 * entry, together with the affected directory item. It then dispatches to the download, remove,
 * study plan, remove-from-collection or share handler. Handlers that need a locale and an item id
 * are skipped silently when either is null.
 */
package org.valnoria.ldssa.ux.customcollection.items

import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.domain.CustomCollectionItemId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

// classId selects which two-argument callback of the UI state this instance implements
class CustomCollectionDirectoryScreenLambda6(val state: CustomCollectionDirectoryUiState, val classId: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (this.classId) {
            0 -> {
                val locale = first as LocaleIso3?
                val itemId = second as String?
                if (locale == null || itemId == null) {
                    // A missing value fails loudly here instead of opening nothing.
                    throw IllegalStateException("Cannot show CustomCollectionItem because locale == null AND/OR itemid == null")
                }
                // The string is wrapped in ItemId only after it has passed the null check.
                state.onCollectionContentItemClick(locale, ItemId(itemId))
            }
            else -> {
                // This value is compared against R.string ids, so it identifies a menu label, not
                // a list position.
                val menuItem = first as Int
                val catalogContentDirectoryItem = second as CatalogDirectoryItem
                val catalogImportId = catalogContentDirectoryItem.itemId
                val locale = catalogContentDirectoryItem.locale
                // Menu ids not listed below do nothing. For example, R.string.download with a null
                // locale calls no handler.
                when (menuItem) {
                    R.string.download -> {
                        if (catalogImportId != null && locale != null) {
                            state.onDownloadClick(locale, catalogImportId)
                        }
                    }
                    R.string.remove -> {
                        if (catalogImportId != null && locale != null) {
                            state.onRemoveClick(locale, catalogImportId)
                        }
                    }
                    R.string.create_study_plan -> {
                        if (catalogImportId != null && locale != null) {
                            state.onCreateStudyPlanClick(locale, catalogImportId)
                        }
                    }
                    R.string.remove_from_collection -> {
                        // Removal uses the item's uniqueId rather than its itemId, so it works
                        // even when the locale or itemId is null.
                        val customCollectionItemId = catalogContentDirectoryItem.uniqueId
                        if (customCollectionItemId != null) {
                            state.onRemoveFromCollectionClick(CustomCollectionItemId(customCollectionItemId))
                        }
                    }
                    // Share passes the whole item and needs no null checks.
                    R.string.share -> state.onShareClick(catalogContentDirectoryItem)
                }
            }
        }
    }

}
