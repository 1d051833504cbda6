/*
 * Shows a filterable grid of topics and opens a deeper topic directory screen when one is tapped.
 * The view model is built from the fragment's arguments, so the fragment must be created with a
 * bundle from newArgBundle. onCreateView inflates the binding before onActivityCreated wires the
 * adapter and observers. Each list update restores the scroll position that the activity-scoped
 * view model holds for this tab. A tap stores the current position there first, so the screen can
 * return to it later.
 */
package org.valnoria.ldssa.ux.content.directory.topic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.FragmentContentTopicDirectoryBinding
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.ui.fragment.BaseFragment
import org.valnoria.ldssa.ui.widget.NavSpanSizeLookup
import org.valnoria.ldssa.ux.content.ContentDirectoryActivityViewModel
import org.valnoria.mobile.ui.ext.LdsRecyclerExt
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import timber.log.Timber

class ContentTopicDirectoryFragment(
    private val viewModelFactoryFactory: SavedStateViewModelFactory.Factory,
    private val internalIntents: InternalIntents
) : BaseFragment() {

    private val activityViewModel: ContentDirectoryActivityViewModel by activityViewModels()
    /**
     * The view model is created lazily by the injected factory, and requireArguments throws if the
     * fragment has no arguments bundle.
     */
    private val viewModel: ContentTopicDirectoryViewModel by viewModels {
        viewModelFactoryFactory.create(this, requireArguments())
    }
    private lateinit var adapter: ContentTopicDirectoryAdapter

    private lateinit var binding: FragmentContentTopicDirectoryBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_content_topic_directory, container, false)
        binding.viewModel = viewModel
        // Setting the lifecycle owner lets LiveData expressions in the layout update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * The binding is ready here because onCreateView runs first. The adapter must exist before the
     * observers start, since the list observer calls adapter.submitList.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        setupViewModelObservers()
        binding.topicListFilterEditText.setMenuButtonVisible(false)
    }

    private fun setupRecyclerView() {
        adapter = ContentTopicDirectoryAdapter().apply {
            // The click handler saves the scroll position before navigating. It then passes the
            // tapped topic together with this screen's collection, nav collection and item ids.
            itemClickListener = { topicId, topicTitle ->
                activityViewModel.scrollPosition = LdsRecyclerExt.getScrollPosition(binding.topicRecyclerView)
                internalIntents.showContentTopicsDirectory(
                    requireActivity(),
                    screenId,
                    topicId,
                    topicTitle,
                    viewModel.collectionId,
                    viewModel.navCollectionId,
                    viewModel.itemId
                )
            }
        }
        binding.topicRecyclerView.adapter = adapter
        LdsRecyclerExt.hideKeyboardOnScroll(binding.topicRecyclerView, requireActivity(), binding.topicListFilterEditText)

        (binding.topicRecyclerView.layoutManager as GridLayoutManager).apply {
            // The layout must declare a GridLayoutManager, or the cast above throws
            // ClassCastException.
            spanSizeLookup = NavSpanSizeLookup(this, true)
        }
    }

    private fun setupViewModelObservers() = viewModel.apply {
        topicDirectoryList.observe(viewLifecycleOwner, { list ->
            list?.let {
                adapter.submitList(it)
                restoreScrollPosition()
                // An empty list hides the recycler view entirely rather than showing a blank grid.
                binding.topicRecyclerView.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            } ?: run { Timber.i("Cannot post null value to a non-null LiveData") }
        })

        binding.topicListFilterEditText.textWatcherLiveData.observe(viewLifecycleOwner, { it ->
            it?.let {
                // Each text change is sent to the view model as a plain string to filter the
                // topics.
                setFilterText(it.toString())
            } ?: run { Timber.i("Cannot post null value to a non-null LiveData") }
        })
    }

    private fun restoreScrollPosition() {
        // The stored position is looked up by tab position, which defaults to 0. The cast works
        // because GridLayoutManager extends LinearLayoutManager.
        val scrollPosition = activityViewModel.restoreScrollPosition(requireArguments().getInt(ARG_TAB_POSITION, 0))
        (binding.topicRecyclerView.layoutManager as LinearLayoutManager).scrollToPosition(scrollPosition)
    }

    companion object {
        const val ARG_COLLECTION_ID = "collectionId"
        const val ARG_ITEM_ID = "itemId"
        const val ARG_NAV_COLLECTION_ID = "navCollectionId"
        const val ARG_SCROLL_POSITION = "scrollPosition"
        const val ARG_TAB_POSITION = "tabPosition"

        /**
         * Adds the directory ids to the base bundle. scrollPosition and tabPosition default to 0
         * when omitted.
         */
        fun newArgBundle(
            screenId: String,
            languageId: Long,
            itemId: String,
            collectionId: Long,
            navCollectionId: Long,
            scrollPosition: Int = 0,
            tabPosition: Int = 0
        ): Bundle =
            getBaseBundle(screenId, languageId).apply {
                putString(ARG_ITEM_ID, itemId)
                putLong(ARG_COLLECTION_ID, collectionId)
                putLong(ARG_NAV_COLLECTION_ID, navCollectionId)
                putInt(ARG_TAB_POSITION, tabPosition)
                putInt(ARG_SCROLL_POSITION, scrollPosition)
            }
    }
}
