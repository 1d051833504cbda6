/*
 * Shows scripture search results as a list inside a search screen, combining an activity-scoped
 * SearchViewModel with a fragment-scoped ScripturesSearchViewModel. The activity model holds the
 * selected filters, the scroll position, the search progress and tab reselection. The fragment
 * model holds the results, the selections and the sort order. When the view is created, the
 * fragment passes the language, screen and filter set to its view model, then observes results to
 * fill the adapter and restore scrolling. Selection changes are copied back into the activity's
 * filter set, and the sort popup saves its choice in Prefs before telling the view model.
 */
package org.valnoria.ldssa.ux.search.fragments.scriptures

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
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
import org.valnoria.ldssa.databinding.FragmentSearchScripturesBinding
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.prefs.type.SearchScripturesSortType
import org.valnoria.ldssa.ui.fragment.BaseFragment
import org.valnoria.ldssa.ux.search.SearchProgress
import org.valnoria.ldssa.ux.search.SearchViewModel
import org.valnoria.mobile.ui.ext.hideKeyboardOnScroll
import org.valnoria.mobile.ui.ext.scrollPosition
import timber.log.Timber

class ScripturesSearchFragment(
    private val viewModelFactoryFactory: SavedStateViewModelFactory.Factory,
    private val prefs: Prefs
) : BaseFragment() {

    internal val activityViewModel: SearchViewModel by activityViewModels()
    /**
     * Built through the injected factory, so this view model is scoped to this fragment rather
     * than shared with the activity.
     */
    internal val viewModel: ScripturesSearchViewModel by viewModels {
        viewModelFactoryFactory.create(this, null)
    }

    private lateinit var binding: FragmentSearchScripturesBinding

    /**
     * Lazy, so it is first built in setupViews, once the activity is attached and the view model
     * is reachable.
     */
    private val searchScripturesPreviewContentAdapter: ScripturesSearchPreviewContentAdapter by lazy {
        ScripturesSearchPreviewContentAdapter(requireActivity() as AppCompatActivity, viewModel).apply {
            setItemClickListener { item ->
                activityViewModel.scrollPosition = binding.searchRecyclerView.scrollPosition
                // A null item is ignored, but the scroll position has already been saved.
                item?.let {
                    activityViewModel.showSearchPreviewContent(screenId, item)
                }
            }
            setScriptureSelectionClickListener { item ->
                viewModel.toggleSelected(languageId, item)
            }
            setOnSortClickListener { onSortClick(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchScripturesBinding.inflate(inflater, container, false)

        // Passes the activity's filter set itself, which is the same set the selection observer
        // below adds to and removes from.
        viewModel.setSearchData(languageId, screenId, activityViewModel.currentlySelectedFilters)

        setupViews()
        setupViewModelObservers()

        return binding.root
    }

    private fun setupViews() {
        with(binding.searchRecyclerView) {
            adapter = searchScripturesPreviewContentAdapter
            layoutManager = LinearLayoutManager(requireActivity())
            hideKeyboardOnScroll(requireActivity(), this)
        }
    }

    private fun restoreScrollPosition() {
        // The position comes from the arguments and defaults to 0. The activity model decides
        // which position to use.
        val restoreScrollPosition = activityViewModel.restoreScrollPosition(requireArguments().getInt(ARG_SCROLL_POSITION, 0))
        val layoutManager = binding.searchRecyclerView.layoutManager as LinearLayoutManager
        // Scrolls back only when the position is non-zero and restoreFromCache is set. Clearing
        // the flag means later result lists start at the top. For example, with position 15 and
        // the flag true, the list scrolls to 15; the next emission scrolls to 0.
        if (restoreScrollPosition != 0 && activityViewModel.restoreFromCache) {
            layoutManager.scrollToPosition(restoreScrollPosition)
            activityViewModel.restoreFromCache = false
        } else {
            layoutManager.scrollToPosition(0)
        }
    }

    fun setupViewModelObservers() {
        viewModel.scriptureSearchResults.observe(viewLifecycleOwner, Observer { list ->
            if (list != null) {
                // The empty-state view is shown exactly when the list has no elements.
                binding.searchEmptyStateIndicator.isVisible = !list.any()
                searchScripturesPreviewContentAdapter.submitList(list)
                // Runs after every submission, so each new result list either restores the saved
                // position once or returns to the top.
                restoreScrollPosition()
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        activityViewModel.searchProgressLiveData.observe(viewLifecycleOwner, Observer { value ->
            if (value != null) {
                when (value) {
                    SearchProgress.RUNNING -> {
                        // When a search starts, the selections are cleared and the adapter is
                        // emptied, so earlier results are not shown while the search runs.
                        viewModel.clearSelectedIds()
                        searchScripturesPreviewContentAdapter.submitList(emptyList())
                    }
                    SearchProgress.STOPPED -> {
                        viewModel.resetSearchData()
                    }
                    else -> Unit
                }
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        activityViewModel.reselectedTabLiveData.observe(viewLifecycleOwner, Observer { selectedTabIndex ->
            if (selectedTabIndex != null) {
                // 2 is the index of the scriptures tab
                if (selectedTabIndex == 2) {
                    binding.searchRecyclerView.smoothScrollToPosition(0)
                }
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        viewModel.scriptureSelectionItems.observe(viewLifecycleOwner, Observer { items ->
            if (items != null) {
                // Each entry is destructured into the item and its selected flag.
                items.items.forEach { (item, selected) ->
                    // filter key is the collection id when present, otherwise the item id
                    val key = if (item.collectionId != 0L) item.collectionId.toString() else item.itemId
                    // Selected items with a non-blank key are added. Every other key is removed,
                    // so the shared set follows the latest selection state. For example,
                    // collectionId 42 selected adds "42", and deselecting it removes "42".
                    if (key.isNotBlank() and selected) {
                        activityViewModel.currentlySelectedFilters.add(key)
                    } else {
                        activityViewModel.currentlySelectedFilters.remove(key)
                    }
                }
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })
    }

    internal fun onSortClick(view: View) {
        activity?.let {
            PopupMenu(it, view).apply {
                gravity = Gravity.CENTER
                menuInflater.inflate(R.menu.menu_search_sort_scriptures, menu)
                // Marks the tapped entry and maps its menu id to a sort type. The preference is
                // written and the view model notified only when the type changes. Returning true
                // consumes the click.
                setOnMenuItemClickListener { item ->
                    item.isChecked = true
                    SearchScripturesSortType.getSortTypeFromMenuId(item.itemId).let { type ->
                        if (type != prefs.searchScripturesSortType) {
                            prefs.searchScripturesSortType = type
                            viewModel.setSortType(prefs.searchScripturesSortType)
                        }
                    }
                    true
                }
                // Before showing the popup, checks the entry for the stored sort type so the menu
                // reflects the current choice.
                menu.findItem(SearchScripturesSortType.getSortMenuItemId(prefs.searchScripturesSortType)).isChecked = true
                show()
            }
        }
    }

    companion object {
        const val ARG_SCROLL_POSITION = "scrollPosition"

        /**
         * Adds the scroll position read by restoreScrollPosition to the base screen and language
         * arguments.
         */
        fun newArgBundle(screenId: String, languageId: Long, scrollPosition: Int): Bundle {
            return BaseFragment.getBaseBundle(screenId, languageId).apply {
                putInt(ARG_SCROLL_POSITION, scrollPosition)
            }
        }
    }
}
