/*
 * Shows conference search results in a list and keeps a per-screen view model in step with an
 * activity-wide search view model. onCreateView builds the views and observers. onActivityCreated
 * then gives the fragment view model the language, the screen and the activity's selected speaker
 * filters. Each results emission fills the adapter and restores the scroll position. Search
 * progress from the activity model clears or resets this screen, and speaker selections are copied
 * back into the activity's shared filter set. The sort order comes from a popup menu and is saved
 * in Prefs before it is handed to the view model.
 */
package org.valnoria.ldssa.ux.search.fragments.conference

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.FragmentSearchConferenceBinding
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.prefs.type.SearchConferenceSortType
import org.valnoria.ldssa.ui.fragment.BaseFragment
import org.valnoria.ldssa.ux.search.SearchProgress
import org.valnoria.ldssa.ux.search.SearchViewModel
import org.valnoria.mobile.ui.ext.getScrollPosition
import org.valnoria.mobile.ui.ext.hideKeyboardOnScroll
import timber.log.Timber

class ConferenceSearchFragment(
    private val viewModelFactoryFactory: SavedStateViewModelFactory.Factory,
    private val prefs: Prefs
) : BaseFragment() {

    companion object {
        const val ARG_SCROLL_POSITION = "scrollPosition"

        /**
         * Extends the base bundle, which carries the screen and language ids, with the scroll
         * position that restoreScrollPosition later reads, defaulting to 0.
         */
        fun newArgBundle(screenId: String, languageId: Long, scrollPosition: Int): Bundle {
            return getBaseBundle(screenId, languageId).apply {
                putInt(ARG_SCROLL_POSITION, scrollPosition)
            }
        }
    }

    /**
     * Assigned in onCreateView, so callbacks that read it, such as the item click, must only run
     * while the view exists.
     */
    private lateinit var binding: FragmentSearchConferenceBinding

    val activityViewModel: SearchViewModel by activityViewModels()
    /**
     * The factory gets this fragment as its saved-state owner and no default arguments.
     */
    val viewModel: ConferenceSearchViewModel by viewModels { viewModelFactoryFactory.create(this, null) }

    /**
     * Lazy, so requireActivity and viewModel are first touched when setupViews runs after
     * attachment rather than at construction.
     */
    private val searchPreviewContentAdapter by lazy {
        ConferenceSearchPreviewContentAdapter(requireActivity() as AppCompatActivity, viewModel).apply {
            // Records the list's current scroll position in the activity model before opening a
            // preview; a null item still records the position but opens nothing.
            itemClickListener = {
                activityViewModel.scrollPosition = binding.searchRecyclerView.getScrollPosition()
                if (it != null) {
                    activityViewModel.showSearchPreviewContent(screenId = screenId, item = it)
                }
            }
            // The speaker id is turned into a string to match the string ids kept in
            // currentlySelectedFilters.
            speakerSelectionClickListener = { viewModel.toggleSelected(it.id.toString()) }
            onSortClickListener = { onSortClick(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSearchConferenceBinding.inflate(inflater, container, false)
        setupViews()
        setupViewModelObservers()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the observers are registered and passes the activity's filter set, so speaker
        // selections carry over from the shared model.
        viewModel.setSearchData(
            languageId = languageId,
            screenId = screenId,
            selectedSpeakerIds = activityViewModel.currentlySelectedFilters
        )
    }

    private fun setupViews() {
        binding.searchRecyclerView.apply {
            adapter = searchPreviewContentAdapter
            layoutManager = LinearLayoutManager(requireActivity())
            hideKeyboardOnScroll(requireActivity(), this)
        }
    }

    private fun restoreScrollPosition() {
        // Scrolls back only when the returned position is non-zero and restoreFromCache is set,
        // then clears the flag so later result lists start at the top. For example, position 12
        // with the flag true scrolls to 12; the next emission scrolls to 0.
        val scrollPosition = activityViewModel.restoreScrollPosition(requireArguments().getInt(ARG_SCROLL_POSITION, 0))
        val layoutManager = binding.searchRecyclerView.layoutManager as LinearLayoutManager
        if (scrollPosition != 0 && activityViewModel.restoreFromCache) {
            layoutManager.scrollToPosition(scrollPosition)
            activityViewModel.restoreFromCache = false
        } else {
            layoutManager.scrollToPosition(0)
        }
    }

    fun setupViewModelObservers() {
        viewModel.conferenceSearchResults.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // An empty list shows the empty-state indicator, and every emission re-runs the
                // scroll restore.
                binding.searchEmptyStateIndicator.isVisible = it.isEmpty()
                searchPreviewContentAdapter.submitList(it)
                restoreScrollPosition()
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        activityViewModel.searchProgressLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it) {
                    // A new search drops speaker selections and empties the list until the next
                    // results arrive.
                    SearchProgress.RUNNING -> {
                        viewModel.clearSelectedIds()
                        searchPreviewContentAdapter.submitList(listOf())
                    }
                    SearchProgress.STOPPED -> {
                        viewModel.resetSearchData()
                    }
                    else -> {
                    }
                }
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        activityViewModel.reselectedTabLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // this screen's tab index
                if (it == 3) {
                    // Re-tapping this tab scrolls smoothly back to the first result.
                    binding.searchRecyclerView.smoothScrollToPosition(0)
                }
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        viewModel.speakerSelectionItems.observe(viewLifecycleOwner, Observer { speakerSelectionItems ->
            if (speakerSelectionItems != null) {
                // Each emitted item adds or removes its id in the shared set, so the set follows
                // the latest selection state; ids missing from the emission stay as they were.
                speakerSelectionItems.items.forEach { item ->
                    if (item.selected) {
                        activityViewModel.currentlySelectedFilters.add(item.item.id.toString())
                    } else {
                        activityViewModel.currentlySelectedFilters.remove(item.item.id.toString())
                    }
                }
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })
    }

    internal fun onSortClick(view: View) {
        activity?.let { activity ->
            val popup = PopupMenu(activity, view)
            popup.gravity = Gravity.CENTER

            val inflater: MenuInflater = popup.menuInflater
            inflater.inflate(R.menu.menu_search_sort_conference, popup.menu)

            // Saves the pref and sets viewModel.sortType only when the choice differs from the
            // stored one; returning true marks the click as handled.
            popup.setOnMenuItemClickListener {
                it.isChecked = true

                val newSortType = SearchConferenceSortType.getSortTypeFromMenuId(it.itemId)
                val currentSortType = prefs.searchConferenceSortType
                if (newSortType != currentSortType) {
                    prefs.searchConferenceSortType = newSortType
                    viewModel.sortType = prefs.searchConferenceSortType
                }
                true
            }

            // Checks the menu item for the stored sort, so the popup opens with the current order
            // marked.
            val sortMenuId = SearchConferenceSortType.getSortMenuItemId(prefs.searchConferenceSortType)
            popup.menu.findItem(sortMenuId).isChecked = true

            popup.show()
        }
    }
}
