/*
 * Shows the combined search results list, taking results from its own AllSearchViewModel and
 * coordinating with the activity-scoped SearchViewModel for search text, progress, tab reselection
 * and scroll position. onCreateView inflates the binding, registers observers, wires the
 * RecyclerView, then hands the language and screen ids to the fragment's view model. Each result
 * list is submitted to the adapter, the empty indicator is toggled, and a cached scroll position
 * is restored once. Tapping a note opens the annotation view, while any other category is
 * previewed through the activity view model.
 */
package org.valnoria.ldssa.ux.search.fragments.all

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import org.valnoria.ldssa.databinding.FragmentSearchMainBinding
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.model.db.search.SearchCategory
import org.valnoria.ldssa.ui.fragment.BaseFragment
import org.valnoria.ldssa.ux.search.SearchProgress
import org.valnoria.ldssa.ux.search.SearchViewModel
import org.valnoria.mobile.ui.ext.hideKeyboardOnScroll
import org.valnoria.mobile.ui.ext.scrollPosition
import timber.log.Timber

class AllSearchFragment(
    private val viewModelFactoryFactory: SavedStateViewModelFactory.Factory,
    private val internalIntents: InternalIntents,
) :
    BaseFragment() {

    private lateinit var binding: FragmentSearchMainBinding

    private val activityViewModel by activityViewModels<SearchViewModel>()
    private val viewModel by viewModels<AllSearchViewModel> { viewModelFactoryFactory.create(this, null) }

    /**
     * Null items are ignored, but the scroll position is recorded on every click before the check.
     */
    private val searchPreviewContentAdapter = SearchPreviewContentAdapter().apply {
        setItemClickListener {
            // Stored in the shared view model so restoreScrollPosition can return to this spot
            // when results come back from cache.
            activityViewModel.scrollPosition = binding.searchRecyclerView.scrollPosition
            if (it != null) {
                when (it.searchCategory) {
                    SearchCategory.NOTES -> {
                        activityViewModel.saveViewedNote(it.annotationId)
                        internalIntents.showAnnotationView(
                            requireActivity(),
                            activityViewModel.screenId,
                            it.annotationId,
                            false,
                            activityViewModel.searchText
                        )
                    }
                    else -> {
                        activityViewModel.showSearchPreviewContent(activityViewModel.screenId, it)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchMainBinding.inflate(inflater, container, false)

        setupViewModelObservers()
        setupViews()

        viewModel.setSearchData(
            activityViewModel.languageId,
            activityViewModel.screenId
        )

        return binding.root
    }

    private fun setupViews() {
        binding.searchRecyclerView.apply {
            adapter = searchPreviewContentAdapter
            layoutManager = LinearLayoutManager(requireActivity())
            hideKeyboardOnScroll(requireActivity(), this)
        }
    }

    private fun restoreScrollPosition() {
        val arguments = arguments ?: error("Args required")
        // The argument defaults to 0 when absent, and the activity view model decides the final
        // position from it; a result of 0 means no scroll happens.
        val scrollPosition = activityViewModel.restoreScrollPosition(arguments.getInt(ARG_SCROLL_POSITION, 0))
        // Only scroll back once, when the results were restored from cache
        if (scrollPosition != 0 && activityViewModel.restoreFromCache) {
            (binding.searchRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                scrollPosition,
                0
            )
            // Clearing the flag makes later list emissions, such as a fresh search, leave the
            // scroll position alone.
            activityViewModel.restoreFromCache = false
        }
    }

    fun setupViewModelObservers() {
        viewModel.fullSearchList.observe(viewLifecycleOwner) {
            it?.let { list ->
                searchPreviewContentAdapter.submitList(list) {
                    activityViewModel.showSearchResults()
                }
                binding.searchEmptyStateIndicator.isVisible = list.isEmpty()
                // Called on every list emission, but the restoreFromCache flag limits the actual
                // jump to one time.
                restoreScrollPosition()
            } ?: Timber.i("Cannot post null value to a non-null LiveData")
        }
        activityViewModel.searchProgressLiveData.observe(viewLifecycleOwner) {
            it?.let { searchProgress ->
                when (searchProgress) {
                    SearchProgress.RUNNING -> {
                        // Clearing the list and hiding the empty indicator while a search runs
                        // keeps old results and a stale empty state off screen.
                        searchPreviewContentAdapter.submitList(emptyList())
                        binding.searchEmptyStateIndicator.isVisible = false
                    }

                    SearchProgress.STOPPED -> {
                        // A stopped search clears this fragment's own search data through its view
                        // model.
                        viewModel.resetSearchData()
                    }

                    else -> Unit
                }
            } ?: Timber.i("Cannot post null value to a non-null LiveData")
        }
        activityViewModel.reselectedTabLiveData.observe(viewLifecycleOwner) {
            it?.let { reselectedTab ->
                when (reselectedTab) {
                    // Only the value 1 smooth-scrolls to the top; every other value is ignored.
                    1 -> binding.searchRecyclerView.smoothScrollToPosition(0)
                }
            } ?: Timber.i("Cannot post null value to a non-null LiveData")
        }
        activityViewModel.searchTextRequestTypeLiveData.observe(viewLifecycleOwner) {
            // Keeps the fragment view model's request type in step with the activity's latest
            // value.
            it?.let { searchTextRequestType -> viewModel.searchTextRequestType = searchTextRequestType }
                ?: Timber.i("Cannot post null value to a non-null LiveData")
        }
    }

    companion object {
        const val ARG_SCROLL_POSITION = "scrollPosition"
        /**
         * Extends the base bundle with the starting scroll position, which restoreScrollPosition
         * reads back under ARG_SCROLL_POSITION.
         */
        fun newArgBundle(screenId: String, languageId: Long, screenPosition: Int): Bundle =
            getBaseBundle(screenId, languageId).apply {
                putInt(ARG_SCROLL_POSITION, screenPosition)
            }
    }
}
