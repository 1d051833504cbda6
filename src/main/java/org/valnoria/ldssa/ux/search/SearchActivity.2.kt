/*
 * Drives the search screen from the view model: it inflates the layout, then turns each live data
 * stream into changes to the search bar, the header, the tab layout, the progress bar, the pager
 * or a navigation intent. Typed text flows from the search bar to the view model. The view model
 * then reports progress, header text, counts, search results and navigation events back to these
 * observers. The pager's page 0 is reset to on each keystroke, and page 1 is moved to when a
 * search finishes. Every observer that gets a null value only logs it.
 */
package org.valnoria.ldssa.ux.search

import android.view.View
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ActivitySearchBinding
import org.valnoria.ldssa.model.db.search.SearchCategory
import org.valnoria.ldssa.model.repository.ScreenActivity
import org.valnoria.ldssa.ui.activity.BaseActivity
import timber.log.Timber

class SearchActivity : BaseActivity(), ScreenActivity {
    /**
     * Set in bindContentView, so every view access below depends on that method having run first.
     */
    private lateinit var binding: ActivitySearchBinding

    override fun bindContentView() {
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    // Connects the view model's live data to the search views and navigation intents
    private fun setupViewModelObservers() {
        // Both ids are copied into the view model before any observer is attached, so searches
        // started from these events use this screen's language and screen.
        viewModel.languageId = languageId
        viewModel.screenId = screenId

        // Each typed query returns the pager to page 0 without animation and hides the tabs and
        // header before sending the text as user input.
        binding.searchBar.textWatcherLiveData.observe(this) { query ->
            query?.let {
                if (binding.searchViewPager.currentItem != 0) {
                    binding.searchViewPager.setCurrentItem(0, false)
                }

                binding.searchTabLayout.setVisibility(View.GONE)
                binding.searchHeaderTextView.visibility = View.GONE
                viewModel.setSearchText(
                    query.toString(),
                    SetSearchTextSource.FROM_USER_INPUT
                )
            } ?: Timber.i("Cannot post null value to a non-null LiveData")
        }

        viewModel.onSearchHeaderTextChangedEvent.observe(this) { searchContext ->
            searchContext?.let {
                if (it.isNotBlank()) {
                    // The literal "notes" is swapped for the localized notes title. Any other
                    // non-blank value, such as "Psalms", is shown unchanged.
                    val headerText = if (searchContext == "notes") getString(R.string.notes) else it
                    binding.searchHeaderTextView.apply {
                        visibility = View.VISIBLE
                        text = headerText
                    }
                    // A visible header always hides the tabs, and a blank value only hides the
                    // header.
                    binding.searchTabLayout.visibility = View.GONE
                } else {
                    binding.searchHeaderTextView.visibility = View.GONE
                }

            } ?: Timber.i("Cannot post null value to a non-null LiveData")
        }

        viewModel.showSearchPreviewContentEvent.observe(this) { contentIntentParams ->
            contentIntentParams?.let {
                internalIntents.showContent(this, it)
                // The preview result is updated only after the content intent has been sent, using
                // the subitem id of the same parameters.
                viewModel.updateSearchPreviewResult(it.subitemId)
            } ?: Timber.i("Cannot post null value to a non-null LiveData")
        }

        viewModel.searchProgressLiveData.observe(this) { progress ->
            progress?.let {
                Timber.d("Search Progress: [$progress]")
                when (progress) {
                    SearchProgress.RUNNING -> {
                        binding.searchProgressBar.visibility = View.VISIBLE
                        binding.searchViewPager.visibility = View.GONE
                        binding.searchTabLayout.visibility = View.GONE
                        // While a search runs, the progress bar replaces both the pager and the
                        // tabs, and the keyboard is closed.
                        hideKeyboard()
                    }
                    SearchProgress.FINISHED -> {
                        // Counts are only requested here. They come back through
                        // searchTabCountLiveData, whose observer below writes the tab titles.
                        viewModel.getSearchCounts()
                        binding.searchViewPager.visibility = View.VISIBLE
                        binding.searchProgressBar.visibility = View.GONE
                        // Tabs are shown only when the search context is ALL. Any narrower context
                        // keeps them hidden.
                        binding.searchTabLayout.visibility =
                            if (viewModel.searchContext == SearchContext.ALL) View.VISIBLE else View.GONE
                        binding.searchViewPager.setCurrentItem(1, false)
                        // FINISHED and CANCELLED are both moved on to STOPPED. If STOPPED is the
                        // next value this observer receives, it falls into the else branch, so the
                        // UI is not changed a second time.
                        viewModel.setSearchProgress(SearchProgress.STOPPED)
                    }
                    SearchProgress.CANCELLED -> {
                        binding.searchTabLayout.visibility = View.GONE
                        binding.searchProgressBar.visibility = View.GONE
                        viewModel.setSearchProgress(SearchProgress.STOPPED)
                    }
                    else -> {
                        // Do nothing
                    }
                }
            } ?: Timber.i("Cannot post null value to a non-null LiveData")
        }

        viewModel.findOnPageEvent.observe(this) { contentIntentParams ->
            contentIntentParams?.let { internalIntents.showContent(this, it) }
                ?: Timber.i("Cannot post null value to a non-null LiveData")
        }

        viewModel.showContentEvent.observe(this) { contentIntentParams ->
            contentIntentParams?.let { internalIntents.showContent(this, it) }
                ?: Timber.i("Cannot post null value to a non-null LiveData")
        }

        viewModel.showContentDirectoryEvent.observe(this) { searchSuggestion ->
            searchSuggestion?.let {
                // Opens the directory of the suggestion's item. The observer below passes the
                // suggestion's nav collection id as well.
                internalIntents.showContentDirectory(this, screenId, languageId, it.itemId)
            } ?: Timber.i("Cannot post null value to a non-null LiveData")
        }

        viewModel.showGotoCollectionItemEvent.observe(this) { searchSuggestion ->
            searchSuggestion?.let {
                internalIntents.showContentDirectory(
                    this,
                    screenId,
                    languageId,
                    it.itemId,
                    it.navCollectionId
                )
            }
                ?: Timber.i("Cannot post null value to a non-null LiveData")
        }

        viewModel.onSearchEditTextUpdate.observe(this) { searchBarData ->
            searchBarData?.let {
                // The flag picks which search bar setter is used. If the new text reaches
                // textWatcherLiveData, the first observer runs again: it resets the pager and
                // sends the text back as user input.
                if (it.updateSearchBarTextWatcherLiveData) {
                    binding.searchBar.setText(it.searchText)
                } else {
                    binding.searchBar.setTextWithoutLiveDataUpdate(it.searchText)
                }
            }
                ?: Timber.i("Cannot post null value to a non-null LiveData")
        }

        viewModel.searchTabCountLiveData.observe(this) { counts ->
            counts?.let {
                // Each tab is found by its category's id used as a tab index. The safe call skips
                // any id with no tab at that index. For example, an allCount of 42 is formatted
                // into all_tab_title.
                binding.searchTabLayout.getTabAt(SearchCategory.ALL.searchCategoryId)?.text =
                    getString(R.string.all_tab_title, counts.allCount)
                binding.searchTabLayout.getTabAt(SearchCategory.SCRIPTURES.searchCategoryId)?.text =
                    getString(R.string.scripture_tab_title, counts.scriptureCount)
                binding.searchTabLayout.getTabAt(SearchCategory.GENERAL_CONFERENCE.searchCategoryId)?.text =
                    getString(R.string.conference_tab_title, counts.conferenceCount)
                binding.searchTabLayout.getTabAt(SearchCategory.NOTES.searchCategoryId)?.text =
                    getString(R.string.notes_tab_title, counts.notesCount)
                binding.searchTabLayout.getTabAt(SearchCategory.MAGAZINES.searchCategoryId)?.text =
                    getString(R.string.magazines_tab_title, counts.magazinesCount)
                binding.searchTabLayout.getTabAt(SearchCategory.OTHER.searchCategoryId)?.text =
                    getString(R.string.other_tab_title, counts.otherCount)
            } ?: Timber.i("Cannot post null value to a non-null LiveData")
        }

        // The posted value is ignored. The branch is chosen by the view model's searchContext at
        // the moment the event arrives.
        viewModel.showSearchResultsEvent.observe(this) {
            binding.searchViewPager.visibility = View.VISIBLE

            when (viewModel.searchContext) {
                SearchContext.NOTES -> {
                    binding.searchTabLayout.visibility = View.GONE
                    binding.searchHeaderTextView.apply {
                        visibility = View.VISIBLE
                        text = getString(R.string.notes)
                    }
                }

                // Topic and conference-subdirectory searches take their header from the origin
                // title instead of a fixed string. Every other context leaves the tabs and header
                // as they are.
                SearchContext.CONTENT_TOPICS, SearchContext.CONFERENCE_SUBDIRECTORY -> {
                    binding.searchTabLayout.visibility = View.GONE
                    binding.searchHeaderTextView.apply {
                        visibility = View.VISIBLE
                        text = viewModel.searchGlContentContext.getSearchOriginTitle()
                    }
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }
}
