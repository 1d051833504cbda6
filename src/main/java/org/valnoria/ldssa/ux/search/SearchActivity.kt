/*
 * Search screen activity that fills its view model from the launch intent on a first start, or
 * from saved state after recreation, and then sets up observers and views. Injection in the
 * initializer fills every lateinit field before onCreate runs, and the fragment factory is
 * installed before super.onCreate. IntentOptions gives typed Intent extension properties over
 * SearchFragment's extra keys, with a default for each missing value, so the same keys serve both
 * reading and writing an intent. ItemDecoration sets horizontal spacing for recycler children, and
 * getTabBaseText supplies tab titles by position.
 */
package org.valnoria.ldssa.ux.search

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import javax.inject.Inject
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ActivitySearchBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.GLContentContext
import org.valnoria.ldssa.model.SearchOriginType
import org.valnoria.ldssa.model.repository.ScreenActivity
import org.valnoria.ldssa.search.SearchUtil
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.mobile.util.LdsKeyboardUtil

class SearchActivity :
    BaseActivity(),
    ScreenActivity {

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    @Inject
    lateinit var searchUtil: SearchUtil

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var analyticsUtil: AnalyticsUtil

    @Inject
    lateinit var keyboardUtil: LdsKeyboardUtil

    @Inject
    lateinit var viewModelFactoryFactory: SavedStateViewModelFactory.Factory

    internal lateinit var binding: ActivitySearchBinding

    /**
     * The viewModels delegate creates the view model on first access through the injected factory,
     * which the initializer has already set by then.
     */
    internal val viewModel: SearchViewModel by viewModels { viewModelFactoryFactory.create(this, null) }

    private val searchPagerAdapter by lazy {
        // Lazy, so screenId and languageId are read on first use and not while the activity is
        // being constructed.
        SearchViewPagerAdapter(this, fragmentFactory, screenId, languageId)
    }

    private val tabLayout by lazy {
        createTabLayout()
    }

    init {
        // Runs in the constructor, so fragmentFactory and the other injected fields are ready
        // before onCreate reads them.
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before super.onCreate, because fragments restored during super.onCreate
        // are created through the fragment manager's factory.
        supportFragmentManager.fragmentFactory = fragmentFactory

        super.onCreate(savedInstanceState)

        analyticsUtil.logSearchOpened()

        // The intent is read only on a fresh start; after recreation, restoreState is used instead
        // so the old intent does not overwrite saved state.
        if (savedInstanceState == null) {
            IntentOptions.apply {
                viewModel.setSearchGlContentContext(
                    GLContentContext(
                        contextLibraryCollectionId = intent.contextLibraryCollectionId,
                        contextItemId = intent.contextItemId,
                        contextNavCollectionId = intent.contextNavCollectionId,
                        contextSubitemId = intent.contextSubitemId,
                        originType = intent.searchOriginType,
                        originTitle = intent.searchOriginTitle,
                        topicId = intent.topicId,
                        speakerId = intent.speakerId,
                    )
                )
                viewModel.setModeCollectionId(intent.modeCollectionId)
                viewModel.setMode(intent.mode)
                viewModel.setModeItemId(intent.modeItemId)
                viewModel.setScrollPosition(intent.scrollPosition)
                viewModel.setRestoreFromCache(intent.restoreFromCache)
                viewModel.setSearchContext(intent.searchContext)
                viewModel.setSelectedTabIndex(intent.selectedTabIndex)
                viewModel.setSearchTextRequestType(intent.searchTextRequestType)
                viewModel.setStudyPlanItemId(intent.studyPlanItemId)
                // Text from the highlight menu is always applied; otherwise, only tab 0 with
                // non-blank text restores it, and any other tab sets no text here.
                when {
                    intent.fromHighlightMenu -> {
                        viewModel.setSearchText(intent.searchText, SetSearchTextSource.FROM_HIGHLIGHT_MENU)
                    }
                    intent.selectedTabIndex == 0 -> {
                        if (intent.searchText.isNotBlank()) {
                            viewModel.setSearchText(intent.searchText, SetSearchTextSource.RESTORE_AFTER_ACTIVITY_DESTROYED)
                        }
                    }
                }
                when {
                    // When restoreFromCache is true, setSearchText is called again with
                    // RESTORE_FROM_CACHE, so it may run twice in one start; when it is false,
                    // search history is loaded instead.
                    intent.restoreFromCache -> {
                        viewModel.setSearchText(intent.searchText, SetSearchTextSource.RESTORE_FROM_CACHE)
                    }
                    else -> {
                        viewModel.loadSearchHistory()
                    }
                }
                viewModel.restoreFilters(intent.selectedIds)
                // A missing or unrecognised context extra reads as ALL, so no context data is
                // loaded in that case.
                if (intent.searchContext != SearchContext.ALL) {
                    viewModel.loadSearchContextData()
                }
            }
        } else {
            restoreState(savedInstanceState)
        }

        setupViewModelObservers()

        setupViews()
    }

    // View
    // -----------------------------------------------------------

    inner class ItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Adds full padding on the left of position 1 and on the right of the last item, and a
         * third of it everywhere else; with dpToPx(16) returning 48, inner sides get 16 px each.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemCount = state.itemCount
            // A view that is no longer in the adapter returns RecyclerView.NO_POSITION (-1), so it
            // gets third-size padding on both sides.
            val itemPosition = parent.getChildAdapterPosition(view)

            val padding = dpToPx(16)

            val leftPadding = when {
                itemPosition == 1 -> padding
                else -> padding / 3
            }

            val rightPadding = when {
                itemPosition == itemCount - 1 -> padding
                else -> padding / 3
            }

            // Kotlin indexed assignment calls Rect.set(left, top, right, bottom), so the top and
            // bottom offsets are 0.
            outRect[leftPadding, 0, rightPadding] = 0
        }
    }

    /**
     * Positions 2 to 6 format their string with a count of 0; position 0 and any position outside
     * 0 to 6 give an empty title.
     */
    internal fun getTabBaseText(position: Int): CharSequence {
        return when (position) {
            0 -> ""
            1 -> getString(R.string.all)
            2 -> getString(R.string.scripture_tab_title, 0)
            3 -> getString(R.string.conference_tab_title, 0)
            4 -> getString(R.string.notes_tab_title, 0)
            5 -> getString(R.string.magazines_tab_title, 0)
            6 -> getString(R.string.other_tab_title, 0)
            else -> ""
        }
    }

    // State
    // -----------------------------------------------------------

    // Intent Options
    object IntentOptions {
        /**
         * A missing extra reads as an empty string, which lets onCreate test isNotBlank without a
         * null check.
         */
        var Intent.searchText: String
            get() = getStringExtra(SearchFragment.INTENT_EXTRA_SEARCH_STRING) ?: ""
            set(value) {
                putExtra(SearchFragment.INTENT_EXTRA_SEARCH_STRING, value)
            }
        val Intent.fromHighlightMenu: Boolean
            get() = getBooleanExtra(SearchFragment.INTENT_EXTRA_FROM_HIGHLIGHT_MENU, false)
        /**
         * Numeric ids read as -1L when the extra is absent.
         */
        val Intent.contextLibraryCollectionId: Long
            get() = getLongExtra(SearchFragment.INTENT_EXTRA_CONTEXT_LIBRARY_COLLECTION_ID, -1L)
        val Intent.contextItemId: String?
            get() = getStringExtra(SearchFragment.INTENT_EXTRA_CONTEXT_ITEM_ID)
        val Intent.contextNavCollectionId: Long
            get() = getLongExtra(SearchFragment.INTENT_EXTRA_CONTEXT_NAV_COLLECTION_ID, -1L)
        val Intent.contextSubitemId: String?
            get() = getStringExtra(SearchFragment.INTENT_EXTRA_CONTEXT_SUBITEM_ID)
        /**
         * A stored Serializable is cast to SearchOriginType, and an absent extra gives NONE.
         */
        val Intent.searchOriginType: SearchOriginType
            get() = getSerializableExtra(SearchFragment.INTENT_EXTRA_SEARCH_ORIGIN_TYPE) as SearchOriginType? ?: SearchOriginType.NONE
        val Intent.searchOriginTitle: String?
            get() = getStringExtra(SearchFragment.INTENT_EXTRA_SEARCH_ORIGIN_TITLE)
        val Intent.topicId: Long
            get() = getLongExtra(SearchFragment.INTENT_EXTRA_TOPIC_ID, -1L)
        val Intent.speakerId: Long
            get() = getLongExtra(SearchFragment.INTENT_EXTRA_SPEAKER_ID, -1L)
        var Intent.modeCollectionId: Long
            get() = getLongExtra(SearchFragment.INTENT_EXTRA_MODE_COLLECTION_ID, -1L)
            set(value) {
                putExtra(SearchFragment.INTENT_EXTRA_MODE_COLLECTION_ID, value)
            }
        /**
         * Stored by enum name; an absent extra gives ALL, but a name that is present and not
         * recognised gives STUDY_MODE, so "FOO" reads as STUDY_MODE.
         */
        var Intent.mode: SearchMode
            get() = getStringExtra(SearchFragment.INTENT_EXTRA_MODE)
                ?.let { modeStr ->
                    try {
                        SearchMode.valueOf(modeStr)
                    } catch (e: IllegalArgumentException) {
                        SearchMode.STUDY_MODE
                    }
                } ?: SearchMode.ALL
            set(value) {
                putExtra(SearchFragment.INTENT_EXTRA_MODE, value.name)
            }
        var Intent.modeItemId: String?
            get() = getStringExtra(SearchFragment.INTENT_EXTRA_MODE_ITEM_ID)
            set(value) {
                putExtra(SearchFragment.INTENT_EXTRA_MODE_ITEM_ID, value)
            }
        /**
         * A missing extra gives an empty string before it is passed to restoreFilters.
         */
        val Intent.selectedIds: String
            get() = getStringExtra(SearchFragment.INTENT_EXTRA_SELECTED_IDS) ?: ""
        /**
         * An absent extra reads as -1.
         */
        var Intent.scrollPosition: Int
            get() = getIntExtra(SearchFragment.INTENT_EXTRA_SCROLL_POSITION, -1)
            set(value) {
                putExtra(SearchFragment.INTENT_EXTRA_SCROLL_POSITION, value)
            }
        /**
         * An absent extra reads as false, so onCreate loads search history instead of restoring
         * cached text.
         */
        var Intent.restoreFromCache: Boolean
            get() = getBooleanExtra(SearchFragment.INTENT_EXTRA_RESTORE_FROM_CACHE, false)
            set(value) {
                putExtra(SearchFragment.INTENT_EXTRA_RESTORE_FROM_CACHE, value)
            }
        /**
         * Stored by enum name; both an absent extra and an unknown name fall back to ALL.
         */
        var Intent.searchContext: SearchContext
            get() = getStringExtra(SearchFragment.INTENT_EXTRA_SEARCH_CONTEXT)
                ?.let { searchContextStr ->
                    try {
                        SearchContext.valueOf(searchContextStr)
                    } catch (e: IllegalArgumentException) {
                        SearchContext.ALL
                    }
                } ?: SearchContext.ALL
            set(value) {
                putExtra(SearchFragment.INTENT_EXTRA_SEARCH_CONTEXT, value.name)
            }
        var Intent.selectedTabIndex: Int
            get() = getIntExtra(SearchFragment.INTENT_EXTRA_SELECTED_TAB_INDEX, 0)
            set(value) {
                putExtra(SearchFragment.INTENT_EXTRA_SELECTED_TAB_INDEX, value)
            }
        var Intent.searchTextRequestType: SearchTextRequestType
            get() = getSerializableExtra(SearchFragment.INTENT_EXTRA_SEARCH_TYPE) as SearchTextRequestType?
                ?: SearchTextRequestType.CONTAINS
            set(value) {
                putExtra(SearchFragment.INTENT_EXTRA_SEARCH_TYPE, value)
            }
        /**
         * An absent extra reads as null; the value is passed directly to setStudyPlanItemId in
         * onCreate.
         */
        var Intent.studyPlanItemId: String?
            get() = getStringExtra(SearchFragment.INTENT_EXTRA_STUDY_PLAN_ITEM_ID)
            set(value) {
                putExtra(SearchFragment.INTENT_EXTRA_STUDY_PLAN_ITEM_ID, value)
            }
    }
}
