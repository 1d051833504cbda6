/*
 * Shows magazine search results for one search tab and lets the user open a result preview, toggle
 * magazine collection filters and choose a sort order. The fragment's own MagazinesSearchViewModel
 * supplies the results and selection items. The activity-scoped SearchViewModel holds the filters,
 * scroll position and search progress that are shared across tabs. onCreateView hands the
 * language, screen and current filters to the fragment view model, then attaches observers and the
 * list. Selection changes are copied into the shared filters as collection id strings, and a
 * running search empties the list and clears selections.
 */
package org.valnoria.ldssa.ux.search.fragments.magazines

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.FragmentSearchMainBinding
import org.valnoria.ldssa.model.db.catalog.librarycollection.MagazineSelectionItem
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.prefs.type.SearchMagazinesSortType
import org.valnoria.ldssa.ui.fragment.BaseFragment
import org.valnoria.ldssa.ux.search.SearchProgress
import org.valnoria.ldssa.ux.search.SearchViewModel
import org.valnoria.mobile.ui.ext.hideKeyboardOnScroll
import org.valnoria.mobile.ui.ext.scrollPosition
import timber.log.Timber

class MagazinesSearchFragment(
  private val viewModelFactoryFactory: SavedStateViewModelFactory.Factory,
  private val prefs: Prefs,
) : BaseFragment() {

  private lateinit var binding: FragmentSearchMainBinding

  internal val activityViewModel: SearchViewModel by activityViewModels()

  internal val viewModel: MagazinesSearchViewModel by viewModels {
    viewModelFactoryFactory.create(this, null)
  }

  /**
   * Created lazily, on first use in setupViews, when the activity is attached and the binding
   * exists. The item click saves the current scroll position before opening a preview, so
   * restoreScrollPosition can return to it later.
   */
  private val searchMagazinesPreviewContentAdapter: MagazinesSearchPreviewContentAdapter by lazy {
    MagazinesSearchPreviewContentAdapter(requireActivity() as AppCompatActivity, viewModel).apply {
      setItemClickListener {
        activityViewModel.scrollPosition = binding.searchRecyclerView.scrollPosition
        it?.let {
          activityViewModel.showSearchPreviewContent(screenId, it)
        }
      }
      setMagazineSelectionClickListener {
        viewModel.toggleSelected(languageId, it)
      }
      setOnSortClickListener {
        onSortClick(it)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentSearchMainBinding.inflate(inflater, container, false)

    // Passes the shared filters so collections already chosen on the activity carry into this
    // tab's search.
    viewModel.setSearchData(languageId, screenId, activityViewModel.currentlySelectedFilters)

    setupViewModelObservers()
    setupViews()

    return binding.root
  }

  private fun setupViews() {
    binding.searchRecyclerView.apply {
      layoutManager = LinearLayoutManager(requireActivity())
      adapter = searchMagazinesPreviewContentAdapter
      hideKeyboardOnScroll(requireActivity(), binding.searchRecyclerView)
    }
  }

  private fun restoreScrollPosition() {
    val scrollPosition = activityViewModel.restoreScrollPosition(requireArguments().getInt(ARG_SCROLL_POSITION, 0))
    val layoutManager = binding.searchRecyclerView.layoutManager as LinearLayoutManager

    // The saved position is used only once per cache restore, because the flag is cleared
    // afterwards. For example, a saved position of 12 with restoreFromCache true scrolls to 12,
    // and every later result list scrolls to 0.
    if (scrollPosition != 0 && activityViewModel.restoreFromCache) {
      layoutManager.scrollToPosition(scrollPosition)
      activityViewModel.restoreFromCache = false
    } else {
      layoutManager.scrollToPosition(0)
    }
  }

  fun setupViewModelObservers() {
    viewModel.magazinesSearchResults.observe(viewLifecycleOwner, Observer {
      if (it != null) {
        binding.searchEmptyStateIndicator.visibility = if (it.isNotEmpty()) View.GONE else View.VISIBLE
        searchMagazinesPreviewContentAdapter.submitList(it)

        // Runs after every non-null result list, so each new list either restores the saved
        // position or goes back to the top.
        restoreScrollPosition()
      } else {
        Timber.i("Cannot post null value to a non-null LiveData")
      }
    })

    activityViewModel.searchProgressLiveData.observe(viewLifecycleOwner, Observer { progress ->
      if (progress != null) {
        when (progress) {
          // While a search runs, selections are cleared and the list is emptied so old results are
          // not shown; when it finishes, the search data is reset; other states are ignored.
          SearchProgress.RUNNING -> {
            viewModel.clearSelectedIds()
            searchMagazinesPreviewContentAdapter.submitList(emptyList())
          }
          SearchProgress.FINISHED -> {
            viewModel.resetSearchData()
          }
          else -> {}
        }
      } else {
        Timber.i("Cannot post null value to a non-null LiveData")
      }
    })

    activityViewModel.reselectedTabLiveData.observe(viewLifecycleOwner, Observer {
      if (it != null) {
        // scroll back to the top when this tab is reselected
        if (it == 5) {
          binding.searchRecyclerView.smoothScrollToPosition(0)
        }
      } else {
        Timber.i("Cannot post null value to a non-null LiveData")
      }
    })

    viewModel.magazineSelectionItems.observe(viewLifecycleOwner, Observer {
      if (it != null) {
        // Each item's state is applied in turn: the ids of selected collections are added to the
        // shared filters and the ids of unselected ones are removed.
        for (item in it.items) {
          if (item.selected) {
            activityViewModel.currentlySelectedFilters.add((item.item as MagazineSelectionItem).collectionId.toString())
          } else {
            activityViewModel.currentlySelectedFilters.remove((item.item as MagazineSelectionItem).collectionId.toString())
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

      popup.menuInflater.inflate(R.menu.menu_search_sort_conference, popup.menu)
      popup.setOnMenuItemClickListener { menuItem ->
        menuItem.isChecked = true
        val sortType = SearchMagazinesSortType.getSortTypeFromMenuId(menuItem.itemId)

        // The preference is written and the list re-sorted only when the choice differs, so
        // picking the current order just leaves it checked.
        if (sortType != prefs.searchMagazinesSortType) {
          prefs.searchMagazinesSortType = sortType
          viewModel.setSortType(prefs.searchMagazinesSortType)
        }

        true
      }

      // Checks the menu item for the stored sort type before the popup is shown, so it opens with
      // the current choice marked.
      popup.menu.findItem(SearchMagazinesSortType.getSortMenuItemId(prefs.searchMagazinesSortType)).isChecked = true

      popup.show()
    }
  }

  companion object {
    const val ARG_SCROLL_POSITION = "scrollPosition"

    /**
     * Adds the scroll position to the base bundle; restoreScrollPosition reads it back under
     * ARG_SCROLL_POSITION, using 0 when it is absent.
     */
    fun newArgBundle(
      screenId: String,
      languageId: Long,
      scrollPosition: Int
    ): Bundle = getBaseBundle(screenId, languageId).apply {
      putInt(ARG_SCROLL_POSITION, scrollPosition)
    }
  }
}
