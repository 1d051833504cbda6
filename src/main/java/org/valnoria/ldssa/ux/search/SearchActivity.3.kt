/*
 * Runs a tabbed search screen: a ViewPager2 of result pages linked to a TabLayout, a search bar,
 * and a SearchViewModel that holds all the search state. setupViews connects the pager, the tabs
 * and the search bar callbacks to the view model. When the view model asks to restore from cache
 * and has non-blank text, setupViews reloads the counts and jumps to the saved tab.
 * onSaveInstanceState writes a fixed set of view model fields into a Bundle through the
 * SaveStateOptions extension properties, and restoreState reads the same fields back. The screen
 * records itself in screen history as a SEARCH entry, and IntentOptions declares the typed Intent
 * extras for launching it.
 */
package org.valnoria.ldssa.ux.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import me.eugeniomarletti.extras.intent.IntentExtra
import me.eugeniomarletti.extras.intent.base.Boolean
import me.eugeniomarletti.extras.intent.base.Enum
import me.eugeniomarletti.extras.intent.base.Int
import me.eugeniomarletti.extras.intent.base.Long
import me.eugeniomarletti.extras.intent.base.String
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ActivitySearchBinding
import org.valnoria.ldssa.model.GLContentContext
import org.valnoria.ldssa.model.SearchOriginType
import org.valnoria.ldssa.model.db.types.ScreenSourceType
import org.valnoria.ldssa.model.db.userdata.screenhistoryitem.ScreenHistoryItem
import org.valnoria.ldssa.model.repository.ScreenActivity
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.mobile.util.LdsKeyboardUtil

class SearchActivity : BaseActivity(), ScreenActivity {

    @Inject
    lateinit var keyboardUtil: LdsKeyboardUtil

    private lateinit var binding: ActivitySearchBinding

    private val viewModel: SearchViewModel by viewModels()
    /**
     * Created on first access, which happens when setupViews assigns it to the pager.
     */
    private val searchPagerAdapter: SearchViewPagerAdapter by lazy { SearchViewPagerAdapter(this) }
    /**
     * Lazy because binding must be set before the mediator is built; each tab gets its title from
     * the view model by position.
     */
    private val tabLayout: TabLayoutMediator by lazy {
        TabLayoutMediator(binding.searchTabLayout, binding.searchViewPager) { tab, position ->
            tab.setText(viewModel.mediatorTitleString(position))
        }
    }

    override val analyticsScreenName: String
        get() = "Search"

    private fun setupViews() {
        with(binding) {
            searchViewPager.apply {
                this.adapter = searchPagerAdapter
                // Swiping is off, so pages change only through tab taps or setCurrentItem.
                this.isUserInputEnabled = false
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Keeps the view model's tab index matched to the visible page, so
                        // onSaveInstanceState stores the tab the user was actually on.
                        viewModel.selectedTabIndex = position
                    }
                })
            }

            // Must be attached after View Pager and Tab Layout have been initialized
            tabLayout.attach()

            searchProgressBar.isIndeterminate = true

            // Rebuilds the options menu each time the search bar's editor action changes.
            searchBar.setEditorActionChangedCallback {
                invalidateOptionsMenu()
            }

            searchBar.setOnSearchBarCleared {
                viewModel.onSearchBarCleared()
            }

            searchBar.setOnBackPressedClickListener {
                // Calls the BaseActivity implementation directly from the search bar's back
                // button.
                super.onBackPressed()
            }

            // Both checks must pass: with restoreFromCache true but blank text, nothing here runs
            // and no counts are requested. setCurrentItem with false jumps to the saved page
            // without animation.
            if (viewModel.restoreFromCache && viewModel.searchText.isNotBlank()) {
                viewModel.getSearchCounts()
                searchViewPager.setCurrentItem(viewModel.selectedTabIndex, false)
                searchTabLayout.visibility = View.VISIBLE
                hideKeyboard()
            }

            // Only reselection of a tab is passed on to the view model; plain selection is already
            // handled by the pager callback.
            searchTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        viewModel.onTabReselected(tab.position)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    private fun hideKeyboard() {
        // Clears the search bar's focus first, then asks the keyboard utility to hide the
        // keyboard.
        binding.searchBar.hideKeyboardAfterFocus()
        keyboardUtil.hideKeyboard(this)
    }

    override fun isScreenHistoryItemEqual(screenHistoryItem: ScreenHistoryItem): Boolean {
        // Matches on source type alone, so two search entries with different text compare as
        // equal.
        return screenHistoryItem.sourceType == ScreenSourceType.SEARCH
    }

    /**
     * Fills in the given history item in place; the extras are serialized with gson from the view
     * model's current search extras.
     */
    override suspend fun setCurrentScreenHistoryData(screenHistoryItem: ScreenHistoryItem) {
        coroutineScope {
            with(screenHistoryItem) {
                sourceType = ScreenSourceType.SEARCH
                title = getString(R.string.search)
                setExtras(gson, viewModel.screenHistoryExtrasSearch)
            }
        }
    }

    private fun restoreState(savedInstanceState: Bundle) {
        with(SaveStateOptions) {
            // Each field falls back to a default when the Bundle lacks it, e.g. a missing mode
            // gives HISTORY and a missing scroll position gives 0.
            viewModel.mode = savedInstanceState.mode ?: SearchMode.HISTORY
            viewModel.modeCollectionId = savedInstanceState.modeCollectionId ?: 0L
            // Calling toString on a missing value yields the text "null" rather than an empty
            // string.
            viewModel.modeItemId = savedInstanceState.modeItemId.toString()
            viewModel.scrollPosition = savedInstanceState.scrollPosition ?: 0
            viewModel.restoreFromCache = savedInstanceState.restoreFromCache ?: false
            viewModel.selectedTabIndex = savedInstanceState.selectedTabIndex ?: 0
            viewModel.searchGlContentContext = GLContentContext(
                savedInstanceState.contextLibraryCollectionId,
                savedInstanceState.contextItemId,
                savedInstanceState.contextNavCollectionId,
                savedInstanceState.contextSubitemId
            )
            viewModel.searchContext = savedInstanceState.searchContext
            viewModel.searchTextRequestType = savedInstanceState.searchTextRequestType

            // How the text is restored depends on the tab. Saved tab 2 with restoreFromCache false
            // leaves the text unset. Tab 0 always restores the text, even when it is missing (then
            // as "").
            if (savedInstanceState.selectedTabIndex != 0) {
                if (viewModel.restoreFromCache) viewModel.setSearchText(savedInstanceState.searchText ?: "", SetSearchTextSource.RESTORE_FROM_CACHE)
            } else {
                viewModel.setSearchText(savedInstanceState.searchText ?: "", SetSearchTextSource.RESTORE_AFTER_ACTIVITY_DESTROYED)
            }

            viewModel.restoreFilters(savedInstanceState.selectedIds)

            // A missing context is also not ALL, so in that case the context data is loaded as
            // well.
            if (savedInstanceState.searchContext != SearchContext.ALL) {
                viewModel.loadSearchContextData()
            }
        }

        // Hides the keyboard with the utility alone, without clearing the search bar's focus as
        // hideKeyboard does.
        keyboardUtil.hideKeyboard(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        with(SaveStateOptions) {
            outState.mode = viewModel.mode
            outState.modeCollectionId = viewModel.modeCollectionId
            outState.modeItemId = viewModel.modeItemId
            outState.searchText = viewModel.searchText
            outState.scrollPosition = viewModel.scrollPosition
            outState.selectedTabIndex = viewModel.selectedTabIndex
            // Stored as the inverse of suggestion visibility: if results rather than suggestions
            // are showing, the next restore uses the cache.
            outState.restoreFromCache = !viewModel.isSearchSuggestionsVisible
            outState.searchContext = viewModel.searchContext
            outState.contextLibraryCollectionId = viewModel.searchGlContentContext.libraryCollectionId
            outState.contextItemId = viewModel.searchGlContentContext.itemId
            outState.contextNavCollectionId = viewModel.searchGlContentContext.navCollectionId
            outState.contextSubitemId = viewModel.searchGlContentContext.subitemId
            // Writes EXACT_SEARCH_AND_KEYWORDS when the view model has no request type.
            outState.searchTextRequestType = viewModel.searchTextRequestType ?: SearchTextRequestType.EXACT_SEARCH_AND_KEYWORDS
        }
        // The base class is called after the search fields are written, so the Bundle it saves
        // already holds them.
        super.onSaveInstanceState(outState)
    }

    /**
     * Extension properties that read and write typed Intent extras. The Long, Int and Boolean
     * extras return the given default when absent.
     */
    object IntentOptions {
        var Intent.screenId by IntentExtra.String()
        var Intent.mode by IntentExtra.Enum<SearchMode>()
        var Intent.modeCollectionId by IntentExtra.Long(defaultValue = 0L)
        var Intent.modeItemId by IntentExtra.String()
        var Intent.contextLibraryCollectionId by IntentExtra.Long(defaultValue = 0L)
        var Intent.contextItemId by IntentExtra.String()
        var Intent.contextNavCollectionId by IntentExtra.Long(defaultValue = 0L)
        var Intent.contextSubitemId by IntentExtra.String()
        var Intent.searchText by IntentExtra.String()
        var Intent.scrollPosition by IntentExtra.Int(defaultValue = 0)
        var Intent.selectedTabIndex by IntentExtra.Int(defaultValue = 0)
        var Intent.restoreFromCache by IntentExtra.Boolean(defaultValue = false)
        var Intent.searchContext by IntentExtra.Enum<SearchContext>()
        var Intent.selectedIds by IntentExtra.String()
        var Intent.fromHighlightMenu by IntentExtra.Boolean(defaultValue = false)
        var Intent.searchTextRequestType by IntentExtra.Enum<SearchTextRequestType>()
        var Intent.studyPlanItemId by IntentExtra.String()
        var Intent.searchOriginType by IntentExtra.Enum<SearchOriginType>()
        var Intent.searchOriginTitle by IntentExtra.String()
        var Intent.speakerId by IntentExtra.Long(defaultValue = 0L)
        var Intent.topicId by IntentExtra.Long(defaultValue = 0L)
    }
}
