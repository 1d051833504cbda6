/*
 * Declares SearchActivity, a BaseActivity that is also a ScreenActivity, with Bundle extension
 * properties whose BundleExtra delegates read and write search mode, query, scroll, tab, context
 * and selection state.
 */
package org.valnoria.ldssa.ux.search

import android.os.Bundle
import me.eugeniomarletti.extras.bundle.BundleExtra
import me.eugeniomarletti.extras.bundle.base.Boolean
import me.eugeniomarletti.extras.bundle.base.Int
import me.eugeniomarletti.extras.bundle.base.Long
import me.eugeniomarletti.extras.bundle.base.Serializable
import me.eugeniomarletti.extras.bundle.base.String
import org.valnoria.ldssa.model.repository.ScreenActivity
import org.valnoria.ldssa.ui.activity.BaseActivity

class SearchActivity : BaseActivity(), ScreenActivity {

    // Gives typed access to search state stored in a Bundle.
    object SaveStateOptions {
        var Bundle.mode by BundleExtra.Serializable<SearchMode>()
        var Bundle.modeCollectionId by BundleExtra.Long()
        var Bundle.modeItemId by BundleExtra.String()

        var Bundle.searchText by BundleExtra.String()
        /**
         * The default is the first declared SearchTextRequestType constant, so reordering that
         * enum changes what an absent value reads as; searchContext below works the same way.
         */
        var Bundle.searchTextRequestType: SearchTextRequestType by BundleExtra.Serializable(SearchTextRequestType.values().first())
        var Bundle.scrollPosition by BundleExtra.Int()
        var Bundle.selectedTabIndex by BundleExtra.Int()
        var Bundle.restoreFromCache by BundleExtra.Boolean()

        var Bundle.searchContext: SearchContext by BundleExtra.Serializable(SearchContext.values().first())
        /**
         * The four context properties default to 0L or the empty string when their key is absent.
         */
        var Bundle.contextLibraryCollectionId by BundleExtra.Long(0L)
        var Bundle.contextItemId by BundleExtra.String("")
        var Bundle.contextNavCollectionId by BundleExtra.Long(0L)
        var Bundle.contextSubitemId by BundleExtra.String("")

        var Bundle.selectedIds by BundleExtra.String("")
    }
}
