/*
 * Shows one tab of search results as a list of preview items, combining its own view model with a
 * search view model shared across the activity. When the view is created it registers observers
 * and sets up the list, then asks its view model to load results for the fragment's language and
 * screen. Each result list goes to the adapter, toggles the empty-state indicator and restores the
 * scroll position. The shared progress state clears the list while a search runs and resets this
 * fragment's data when it stops.
 */
package org.valnoria.ldssa.ux.search.fragments.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory

import org.valnoria.ldssa.databinding.FragmentSearchMainBinding
import org.valnoria.ldssa.ui.fragment.BaseFragment
import org.valnoria.ldssa.ux.search.SearchProgress
import org.valnoria.ldssa.ux.search.SearchViewModel
import org.valnoria.ldssa.ux.search.fragments.all.SearchPreviewContentAdapter
import org.valnoria.mobile.ui.ext.hideKeyboardOnScroll
import org.valnoria.mobile.ui.ext.scrollPosition

import timber.log.Timber

/**
 * The injected factory builds the saved-state view model; a constructor argument means the
 * fragment cannot be created through the default no-argument path.
 */
class OtherSearchFragment(
        private val viewModelFactoryFactory: SavedStateViewModelFactory.Factory
) : BaseFragment() {

    companion object {
        const val ARG_SCROLL_POSITION = "scrollPosition"

        /**
         * Adds the scroll position to the base bundle; restoreScrollPosition reads it back under
         * ARG_SCROLL_POSITION.
         */
        fun newArgBundle(screenId: String, languageId: Long, scrollPosition: Int) =
                getBaseBundle(screenId, languageId)
                        .apply {
                            putInt(ARG_SCROLL_POSITION, scrollPosition)
                        }
    }

    private lateinit var binding: FragmentSearchMainBinding

    private val activityViewModel: SearchViewModel by activityViewModels()
    /**
     * Created lazily on first access, with this fragment as the saved-state owner and null default
     * arguments.
     */
    private val viewModel: OtherSearchViewModel by viewModels { viewModelFactoryFactory.create(this, null) }

    // === Adapters =====
    private val searchPreviewContentAdapter = SearchPreviewContentAdapter().apply {
        // The scroll position is stored in the shared model before the null check, so it is saved
        // even when no preview opens.
        setItemClickListener { item ->
            activityViewModel.scrollPosition = binding.searchRecyclerView.scrollPosition
            item?.let {
                activityViewModel.showSearchPreviewContent(screenId, it)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchMainBinding.inflate(inflater, container, false)
        setupViewModelObservers()
        setupViews()
        // Runs after the observers are registered, so the results it produces are handled by them.
        viewModel.setSearchData(languageId, screenId)
        return binding.root
    }

    private fun setupViews() {
        binding.searchRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = searchPreviewContentAdapter
            hideKeyboardOnScroll(requireActivity(), this)
        }
    }

    private fun restoreScrollPosition() {
        // Fails fast when the fragment has no arguments bundle, because requireArguments below
        // needs one.
        arguments ?: error("Args required")
        // The shared model decides the final position, taking the position passed in the arguments
        // as input.
        val scrollPosition = activityViewModel.restoreScrollPosition(requireArguments().getInt(ARG_SCROLL_POSITION))
        binding.searchRecyclerView.apply {
            (layoutManager as LinearLayoutManager).apply {
                // The cached position is applied only once: clearing the flag makes later result
                // updates start at the top, so position 12 with the flag set scrolls to 12, and
                // the next update scrolls to 0.
                if (scrollPosition != 0 && activityViewModel.restoreFromCache) {
                    scrollToPosition(scrollPosition)
                    activityViewModel.restoreFromCache = false
                } else
                    scrollToPosition(0)
            }
        }
    }

    fun setupViewModelObservers() {
        viewModel.otherSearchResults.observe(viewLifecycleOwner, Observer { otherSearchResults ->
            if (otherSearchResults != null) {
                searchPreviewContentAdapter.submitList(otherSearchResults)
                binding.searchEmptyStateIndicator.apply {
                    visibility = if (otherSearchResults.isNotEmpty()) View.GONE else View.VISIBLE
                }
                restoreScrollPosition()
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        activityViewModel.reselectedTabLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // tab index of this fragment's results
                if (it == 6)
                    binding.searchRecyclerView.smoothScrollToPosition(0)
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        activityViewModel.searchProgressLiveData.observe(viewLifecycleOwner, Observer { searchProgress ->
            if (searchProgress != null) {
                when (searchProgress) {
                    SearchProgress.RUNNING -> {
                        // Clears old results while a new search is running.
                        searchPreviewContentAdapter.submitList(emptyList())
                    }
                    SearchProgress.STOPPED -> {
                        // Once the search stops, this fragment's data is reset; any other progress
                        // state is ignored.
                        viewModel.resetSearchData()
                    }
                    else -> {
                    }
                }
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })
    }
}
