/*
 * Declares the search screen activity and two holders of extension properties that give typed
 * access to its launch intent and its saved instance state. Each property delegates reading and
 * writing to the extras library, so callers get and set fields directly on an Intent or Bundle.
 * Intent fields fall back to fixed defaults when absent. Most bundle fields read as null, which
 * lets restore code tell a missing value from a saved one.
 */
package org.valnoria.ldssa.ux.search

import android.content.Intent
import android.os.Bundle
import me.eugeniomarletti.extras.bundle.BundleExtra
import me.eugeniomarletti.extras.bundle.base.Boolean
import me.eugeniomarletti.extras.bundle.base.Enum
import me.eugeniomarletti.extras.bundle.base.Int
import me.eugeniomarletti.extras.bundle.base.Long
import me.eugeniomarletti.extras.bundle.base.String
import me.eugeniomarletti.extras.intent.IntentExtra
import me.eugeniomarletti.extras.intent.base.Boolean
import me.eugeniomarletti.extras.intent.base.Enum
import me.eugeniomarletti.extras.intent.base.Int
import me.eugeniomarletti.extras.intent.base.Long
import me.eugeniomarletti.extras.intent.base.String
import org.valnoria.ldssa.model.SearchOriginType
import org.valnoria.ldssa.model.repository.ScreenActivity
import org.valnoria.ldssa.ui.activity.BaseActivity

class SearchActivity : BaseActivity(), ScreenActivity {

    // Typed extras read from and written to the intent that starts the search screen
    object IntentOptions {

        /**
         * Properties in this object and in SaveStateOptions share names without clashing, because
         * one set extends Intent and the other extends Bundle.
         */
        var Intent.screenId: String by IntentExtra.String(defaultValue = "")
        /**
         * An absent mode reads as the first constant declared in SearchMode, so reordering that
         * enum changes the default; searchContext, searchTextRequestType and searchOriginType
         * follow the same rule.
         */
        var Intent.mode: SearchMode by IntentExtra.Enum(defaultValue = SearchMode.values().first())
        /**
         * Long IDs here default to 0L rather than null, so a missing collection cannot be told
         * apart from one stored as 0.
         */
        var Intent.modeCollectionId: Long by IntentExtra.Long(defaultValue = 0L)
        var Intent.modeItemId: String by IntentExtra.String(defaultValue = "")
        var Intent.contextLibraryCollectionId: Long by IntentExtra.Long(defaultValue = 0L)
        var Intent.contextItemId: String by IntentExtra.String(defaultValue = "")
        var Intent.contextNavCollectionId: Long by IntentExtra.Long(defaultValue = 0L)
        var Intent.contextSubitemId: String by IntentExtra.String(defaultValue = "")
        var Intent.searchText: String by IntentExtra.String(defaultValue = "")
        /**
         * Both scrollPosition and selectedTabIndex default to 0.
         */
        var Intent.scrollPosition: Int by IntentExtra.Int(defaultValue = 0)
        var Intent.selectedTabIndex: Int by IntentExtra.Int(defaultValue = 0)
        var Intent.restoreFromCache: Boolean by IntentExtra.Boolean(defaultValue = false)
        var Intent.searchContext: SearchContext by IntentExtra.Enum(defaultValue = SearchContext.values().first())
        /**
         * The selected IDs travel as a single String, not as a collection.
         */
        var Intent.selectedIds: String by IntentExtra.String(defaultValue = "")
        var Intent.fromHighlightMenu: Boolean by IntentExtra.Boolean(defaultValue = false)
        var Intent.searchTextRequestType: SearchTextRequestType by IntentExtra.Enum(defaultValue = SearchTextRequestType.values().first())
        /**
         * SaveStateOptions has no counterpart for studyPlanItemId, speakerId, topicId, screenId,
         * fromHighlightMenu or the search origin fields, so these properties never write them to
         * saved state.
         */
        var Intent.studyPlanItemId: String by IntentExtra.String(defaultValue = "")
        var Intent.searchOriginType: SearchOriginType by IntentExtra.Enum(defaultValue = SearchOriginType.values().first())
        var Intent.searchOriginTitle: String by IntentExtra.String(defaultValue = "")
        var Intent.speakerId: Long by IntentExtra.Long(defaultValue = 0L)
        var Intent.topicId: Long by IntentExtra.Long(defaultValue = 0L)
    }

    // Search state kept in the saved instance state bundle
    object SaveStateOptions {
        /**
         * With no default, a bundle that lacks this entry yields null.
         */
        var Bundle.mode: SearchMode? by BundleExtra.Enum<SearchMode>()
        var Bundle.modeCollectionId: Long? by BundleExtra.Long()
        var Bundle.modeItemId: String? by BundleExtra.String()
        var Bundle.searchText: String? by BundleExtra.String()
        var Bundle.scrollPosition: Int? by BundleExtra.Int()
        var Bundle.selectedTabIndex: Int? by BundleExtra.Int()
        var Bundle.restoreFromCache: Boolean? by BundleExtra.Boolean()
        var Bundle.searchContext: SearchContext? by BundleExtra.Enum<SearchContext>()
        /**
         * Unlike their neighbours, this and contextNavCollectionId are non-null and read 0L when
         * missing.
         */
        var Bundle.contextLibraryCollectionId: Long by BundleExtra.Long(defaultValue = 0L)
        var Bundle.contextItemId: String? by BundleExtra.String()
        var Bundle.contextNavCollectionId: Long by BundleExtra.Long(defaultValue = 0L)
        var Bundle.contextSubitemId: String? by BundleExtra.String()
        var Bundle.selectedIds: String? by BundleExtra.String()
        var Bundle.searchTextRequestType: SearchTextRequestType? by BundleExtra.Enum<SearchTextRequestType>()
    }
}
