/*
 * Shows the user's search history or live search suggestions in a single RecyclerView, swapping
 * the adapter to match whichever SearchViewModel list last emitted. The view model is shared with
 * the host activity. Taps on rows either feed text back into it, start a scoped or full search
 * through it, or open notebooks and notes through internalIntents. A RUNNING search progress state
 * clears the history rows. The binding must be inflated before the observers are attached, because
 * every observer writes through it.
 */
package org.valnoria.ldssa.ux.search.fragments.suggestions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.valnoria.ldssa.databinding.FragmentSearchMainBinding
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.shared.model.db.types.SearchSuggestionType
import org.valnoria.ldssa.search.SearchUtil
import org.valnoria.ldssa.ui.fragment.BaseFragment
import org.valnoria.ldssa.ux.search.SearchContext
import org.valnoria.ldssa.ux.search.SearchProgress
import org.valnoria.ldssa.ux.search.SearchViewModel
import org.valnoria.ldssa.ux.search.SetSearchTextSource
import org.valnoria.mobile.ui.ext.hideKeyboardOnScroll
import timber.log.Timber
import org.valnoria.ldssa.shared.model.db.userdata.searchhistory.SearchHistory

class SearchSuggestionsFragment @Inject internal constructor(
    private val searchUtil: SearchUtil,
    private val internalIntents: InternalIntents) : BaseFragment() {

    /**
     * Scoped to the activity, so the search text and screenId read in the click handlers are the
     * same values other screens in that activity set and see.
     */
    private val activityViewModel: SearchViewModel by activityViewModels()

    /**
     * A plain history tap and a populate tap both copy the item's title into the search text; only
     * the SetSearchTextSource differs, so the view model can react differently.
     */
    private val searchHistoryAdapter = SearchHistoryAdapter().apply {
        setItemClickListener { historyItem -> activityViewModel.setSearchText(historyItem.title, SetSearchTextSource.SEARCH_SUGGESTION) }
        setItemPopulateSearchClickListener { activityViewModel.setSearchText(it.title, SetSearchTextSource.SEARCH_SUGGESTION_POPULATE) }
    }

    private val searchSuggestionAdapter = SearchSuggestionAdapter().apply {
        // Dispatches on the suggestion type. FIND_IN_SPEAKERS and FIND_IN_TOPICS both go to
        // findInConferenceSubdirectory, and any type not listed falls into the empty else and does
        // nothing.
        setItemClickListener {
            when (it.type) {
                SearchSuggestionType.FIND_ON_PAGE -> activityViewModel.findOnPage(it, activityViewModel.screenId)
                SearchSuggestionType.FIND_IN_NOTES -> activityViewModel.findInNotes()
                SearchSuggestionType.FIND_IN_SPEAKERS -> activityViewModel.findInConferenceSubdirectory()
                SearchSuggestionType.FIND_IN_TOPICS -> activityViewModel.findInConferenceSubdirectory()
                SearchSuggestionType.FIND_IN_CONTENT_TOPICS -> activityViewModel.findInContentTopics()
                SearchSuggestionType.FIND_IN_LIBRARY_COLLECTION -> {
                    // The full search runs only inside this callback and reads the view model's
                    // current searchText, not the clicked item's title.
                    searchUtil.checkForSearchIndexInProgressAndShowPrompt(requireActivity()) {
                        activityViewModel.setFullSearchData(activityViewModel.searchText, SearchContext.COLLECTION)
                    }
                }
                SearchSuggestionType.FIND_IN_CONTENT_ITEM -> {
                    searchUtil.checkForSearchIndexInProgressAndShowPrompt(requireActivity()) {
                        activityViewModel.setFullSearchData(activityViewModel.searchText, SearchContext.ITEM)
                    }
                }
                SearchSuggestionType.FIND_IN_NAV_COLLECTION -> {
                    searchUtil.checkForSearchIndexInProgressAndShowPrompt(requireActivity()) {
                        activityViewModel.setFullSearchData(activityViewModel.searchText, SearchContext.NAV_COLLECTION)
                    }
                }
                SearchSuggestionType.CONTENT_ITEM -> activityViewModel.showContentDirectory(it)
                SearchSuggestionType.GOTO_NAV_COLLECTION -> activityViewModel.showGotoCollectionItem(it)
                SearchSuggestionType.GOTO_SUB_ITEM -> activityViewModel.showGotoItem(it, activityViewModel.screenId)
                SearchSuggestionType.NOTEBOOK -> internalIntents.showNotebook(requireActivity(), activityViewModel.screenId, it.itemId)
                SearchSuggestionType.NOTE -> internalIntents.showAnnotationView(requireActivity(), activityViewModel.screenId, it.itemId, false)
                else -> {
                }
            }
        }
        setItemPopulateSearchClickListener { activityViewModel.setSearchText(it.title, SetSearchTextSource.SEARCH_SUGGESTION_POPULATE) }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSearchMainBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSearchMainBinding.inflate(inflater, container, false).apply {
            searchRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
            searchRecyclerView.hideKeyboardOnScroll(requireActivity(), searchRecyclerView)
        }

        // LiveData delivers values only once the view lifecycle reaches STARTED, after
        // onCreateView returns, so a stored suggestion list still replaces the history adapter
        // that setupViews installs below.
        setupViewModelObservers()
        setupViews()

        return binding.root
    }

    /**
     * Starts the list on the history adapter; an observer swaps it out later if suggestions
     * arrive.
     */
    private fun setupViews() {
        binding.searchRecyclerView.apply {
            adapter = searchHistoryAdapter
            layoutManager = LinearLayoutManager(requireActivity())
            hideKeyboardOnScroll(requireActivity(), this)
        }
    }

    fun setupViewModelObservers() {
        // Each history emission switches the list back to history and scrolls to the top, so the
        // newest entries are visible.
        activityViewModel.searchHistoryList.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                binding.searchRecyclerView.adapter = searchHistoryAdapter
                searchHistoryAdapter.submitList(it)
                binding.searchRecyclerView.scrollToPosition(0)
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        // Suggestions hide the empty-state indicator; this path uses setItems rather than
        // submitList.
        activityViewModel.searchSuggestionList.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                binding.searchRecyclerView.adapter = searchSuggestionAdapter
                binding.searchEmptyStateIndicator.visibility = View.GONE
                searchSuggestionAdapter.setItems(it)
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        // Only RUNNING has an effect. It submits an empty list so old history disappears while the
        // search runs, and every other state leaves the list as it is.
        activityViewModel.searchProgressLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it) {
                    SearchProgress.RUNNING -> searchHistoryAdapter.submitList(emptyList())
                    else -> {
                    }
                }
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })
    }

    companion object {
        /**
         * Builds the fragment's arguments from screenId and languageId through getBaseBundle.
         */
        fun newArgBundle(screenId: String, languageId: Long) = getBaseBundle(screenId, languageId)
    }
}
