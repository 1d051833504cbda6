/*
 * Shows the notes tab of a search screen as a list of note previews fed by a view model owned by
 * this fragment, while a view model shared with the activity coordinates search progress, tab
 * reselection, scroll position and viewed notes. onCreateView registers the observers and sets up
 * the list before asking the view model to load data for the fragment's language and screen, so
 * the observers are in place when results arrive. Each results update toggles the empty-state
 * view, submits the list and then restores scroll. Tapping a note saves the scroll position and
 * opens the annotation view. The sort header opens a popup that saves the chosen sort type in
 * prefs and re-sorts.
 */
package org.valnoria.ldssa.ux.search.fragments.notes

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
import org.valnoria.ldssa.databinding.FragmentSearchMainBinding
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.prefs.type.SearchNotesSortType
import org.valnoria.ldssa.ui.fragment.BaseFragment
import org.valnoria.ldssa.ux.search.SearchProgress
import org.valnoria.ldssa.ux.search.SearchViewModel
import org.valnoria.mobile.ui.ext.getScrollPosition
import org.valnoria.mobile.ui.ext.hideKeyboardOnScroll
import timber.log.Timber

class NotesSearchFragment(
    private val viewModelFactoryFactory: SavedStateViewModelFactory.Factory,
    val internalIntents: InternalIntents,
    private val prefs: Prefs
) : BaseFragment() {

    /**
     * Assigned in onCreateView, so any access before the view is created throws.
     */
    private lateinit var binding: FragmentSearchMainBinding

    internal val activityViewModel: SearchViewModel by activityViewModels()

    /**
     * Scoped to this fragment rather than the activity, and built by a saved-state factory created
     * for this fragment with null default arguments.
     */
    internal val viewModel by viewModels<NotesSearchViewModel> {
        viewModelFactoryFactory.create(this, null)
    }

    /**
     * Lazy because it needs requireActivity(), which only works once the fragment is attached. It
     * is first touched in setupViews or when the results observer fires.
     */
    private val searchPreviewNotesAdapter by lazy {
        NotesSearchPreviewAdapter(requireActivity() as AppCompatActivity, viewModel).apply {
            setItemClickListener { note ->
                activityViewModel.scrollPosition = binding.searchRecyclerView.getScrollPosition()
                activityViewModel.saveViewedNote(note.annotationId)
                internalIntents.showAnnotationView(
                    requireActivity(),
                    activityViewModel.screenId,
                    note.annotationId,
                    false,
                    activityViewModel.searchText
                )

            }
            setOnSortClickListener { onSortClick(it) }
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
        viewModel.setSearchData(languageId, screenId)
        return binding.root
    }

    private fun setupViews() {
        binding.searchRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = searchPreviewNotesAdapter
            hideKeyboardOnScroll(requireActivity(), binding.searchRecyclerView)
        }
    }

    private fun restoreScrollPosition() {
        // The argument passed to the activity view model is the position stored by newArgBundle,
        // or 0 if none was stored.
        val savedScrollPosition = activityViewModel.restoreScrollPosition(requireArguments().getInt(ARG_SCROLL_POSITION, 0))

        (binding.searchRecyclerView.layoutManager as LinearLayoutManager).apply {
            // Restores only once per cache restore, because the flag is cleared. For example, with
            // a saved position of 12 and restoreFromCache true, the list scrolls to 12 and the
            // flag becomes false. A later emission, such as after a re-sort, then scrolls to 0.
            if (savedScrollPosition != 0 && activityViewModel.restoreFromCache) {
                scrollToPosition(savedScrollPosition)
                activityViewModel.restoreFromCache = false
            } else {
                scrollToPosition(0)
            }
        }
    }

    fun setupViewModelObservers() {
        viewModel.notesSearchResults.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                binding.searchEmptyStateIndicator.isVisible = it.isEmpty()
                searchPreviewNotesAdapter.submitList(it)

                // Restore Scroll position
                restoreScrollPosition()
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        activityViewModel.reselectedTabLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // 4 is the notes tab
                if (it == 4)
                    // Scrolls this list back to the top only when the reselected tab index equals
                    // 4.
                    binding.searchRecyclerView.smoothScrollToPosition(0)
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        activityViewModel.searchProgressLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it) {
                    // RUNNING clears the visible list at once so stale notes are not shown while a
                    // search runs. STOPPED resets the view model's search data. Any other state is
                    // ignored.
                    SearchProgress.RUNNING -> searchPreviewNotesAdapter.submitList(listOf())
                    SearchProgress.STOPPED -> viewModel.resetSearchData()
                    else -> {}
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
            popup.menuInflater.inflate(R.menu.menu_search_sort_notes, popup.menu)
            popup.setOnMenuItemClickListener { menuItem ->
                menuItem.isChecked = true
                val sortType = SearchNotesSortType.getSortTypeFromMenuId(menuItem.itemId)
                // Saves the pref and re-sorts only when the choice differs from the stored one.
                // Picking the current sort again just re-checks the item.
                if (sortType != prefs.searchNotesSortType) {
                    prefs.searchNotesSortType = sortType
                    viewModel.setSortType(prefs.searchNotesSortType)
                }
                true
            }

            // Marks the stored sort type as checked before showing the popup, so the menu reflects
            // the current order.
            popup.menu.findItem(SearchNotesSortType.getSortMenuItemId(prefs.searchNotesSortType)).isChecked = true
            popup.show()
        }

    }

    companion object {
        const val ARG_SCROLL_POSITION = "scrollPosition"

        /**
         * Adds the scroll position to the base bundle; restoreScrollPosition reads it back under
         * ARG_SCROLL_POSITION with a default of 0.
         */
        fun newArgBundle(screenId: String, languageId: Long, scrollPosition: Int): Bundle =
            BaseFragment.getBaseBundle(screenId, languageId).apply {
                putInt(ARG_SCROLL_POSITION, scrollPosition)
            }
    }
}
