package org.valnoria.ldssa.ux.catalog.browsecompose.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.language.LanguageSelectionRoute

/**
 * Variant 0 switches the search to [iso] (and its collection, if one is found);
 * any other variant opens the language selection for [iso].
 */
internal class TextFieldOverflowMenuItemsLambda(
    private val model: CatalogBrowserComposeSearchViewModel,
    private val iso: LocaleIso3,
    private val variant: Int,
) : () -> Unit {

    /**
     * Any variant other than 0 takes the navigation branch, so only 0 changes the search state.
     */
    override fun invoke() {
        when (variant) {
            0 -> CoroutineScope(Dispatchers.IO).launch {
                // Reads the catalog's root collection id off the calling thread.
                val collectionId: CollectionId? = model.catalogRepository.getRootCollectionId(iso)

                // A null id leaves the current collection in place, and only the locale changes.
                if (collectionId != null) {
                    model.collectionIdFlow.value = collectionId
                }

                // Set after the collection, so code reacting to the new locale already sees the
                // new collection id.
                model.localeFlow.value = iso
            }
            else -> {
                model.navigate(LanguageSelectionRoute.createRoute(iso), false)
            }
        }
    }
}
