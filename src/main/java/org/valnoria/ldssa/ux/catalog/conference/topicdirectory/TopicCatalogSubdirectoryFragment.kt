/*
 * Shows a filterable grid of conference topics for one collection and opens a subdirectory screen
 * when a topic is tapped. onActivityCreated reads the arguments built by newArgBundle into the
 * screen id and the view model's collectionId and scrollPosition, then sets up the recycler view
 * and the observers. Text typed in the filter field is forwarded to the view model, which is
 * handed to the layout binding. The fragment observes topicDirectoryList only to restore the saved
 * scroll position once. languageId is copied from the hosting BaseActivity into the view model.
 */
package org.valnoria.ldssa.ux.catalog.conference.topicdirectory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import me.zhanghai.android.fastscroll.FastScrollerBuilder
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.FragmentTopicDirectoryBinding
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.model.db.types.ConferenceSubdirectoryType
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.ldssa.ui.fragment.BaseFragment
import org.valnoria.ldssa.ui.menu.CatalogDirectoryMenu
import org.valnoria.ldssa.ui.widget.NavSpanSizeLookup
import org.valnoria.mobile.ui.ext.getScrollPosition
import org.valnoria.mobile.ui.ext.hideKeyboardOnScroll
import timber.log.Timber

class TopicCatalogSubdirectoryFragment(
    private val viewModelFactoryFactory: SavedStateViewModelFactory.Factory,
    private val internalIntents: InternalIntents,
    private val catalogDirectoryMenu: CatalogDirectoryMenu
) : BaseFragment() {
    private lateinit var binding: FragmentTopicDirectoryBinding
    private lateinit var adapter: TopicCatalogSubdirectoryAdapter
    /**
     * Created lazily on first access and scoped to this fragment; onCreateView is the first to
     * touch it, when it is handed to the binding.
     */
    private val viewModel: TopicDirectoryViewModel by viewModels { viewModelFactoryFactory.create(this, null) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_topic_directory, container, false)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh when the
        // view model's data changes.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required, or onCreateOptionsMenu below is never called.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A missing arguments bundle or screenId throws; missing collection or scroll keys read as
        // 0 under Bundle defaults.
        requireArguments().run {
            screenId = getString("screenId") ?: throw IllegalStateException("missing screenId")
            viewModel.collectionId = getLong(ARG_COLLECTION_ID)
            viewModel.scrollPosition = getInt(ARG_SCROLL_POSITION)
        }

        // Both steps use the binding, so onCreateView must already have run; observers get no
        // values until the view lifecycle reaches STARTED.
        setupRecyclerView()
        setupViewModelObservers()

        viewModel.languageId = (requireActivity() as BaseActivity).languageId
        binding.topicListFilterEditText.setMenuButtonVisible(false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // context is null once detached, and then no menu items are added.
        context?.let { catalogDirectoryMenu.onCreateOptionsMenu(it, menu, inflater, languageId, viewModel.collectionId, true) }
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun setupRecyclerView() {
        adapter = TopicCatalogSubdirectoryAdapter()
        // The collection id is read when the click happens, not when the listener is set.
        adapter.itemClickListener = {
            internalIntents.showConferenceSubdirectoryActivity(requireActivity(), screenId, languageId, it, 0L, viewModel.collectionId, ConferenceSubdirectoryType.TOPIC)
        }
        binding.topicRecyclerView.adapter = adapter

        binding.topicRecyclerView.hideKeyboardOnScroll(requireActivity(), binding.topicListFilterEditText)
        FastScrollerBuilder(binding.topicRecyclerView).useMd2Style().setPadding(0, 0, 0, 0).build()

        binding.topicRecyclerView.let {
            // The cast assumes the layout declares a GridLayoutManager and throws otherwise;
            // restoreScrollPosition relies on it also being a LinearLayoutManager.
            val layoutManager = it.layoutManager as GridLayoutManager
            layoutManager.spanSizeLookup = NavSpanSizeLookup(layoutManager, true)
        }
    }

    private fun setupViewModelObservers() {
        viewModel.topicDirectoryList.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // The flag is cleared before scrolling, so later lists from filtering keep the
                // user's position. Because the flag lives in the view model, a recreated fragment
                // does not restore again.
                if (viewModel.restoreScrollPosition) {
                    viewModel.restoreScrollPosition = false
                    restoreScrollPosition(viewModel.scrollPosition)
                }
            } else {
                // A null list is only logged; no scroll restore happens.
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        binding.topicListFilterEditText.textWatcherLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Each text change becomes a new filter, which restarts the topic query in the
                // view model.
                viewModel.setFilterText(it.toString())
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })
    }

    private fun restoreScrollPosition(scrollPosition: Int) {
        val layoutManager = binding.topicRecyclerView.layoutManager as LinearLayoutManager
        // An offset of 0 puts the saved item at the top edge.
        layoutManager.scrollToPositionWithOffset(scrollPosition, 0)
    }

    fun getFragmentScrollPosition(): Int {
        // binding is lateinit, so this throws if called before onCreateView.
        return binding.topicRecyclerView.getScrollPosition()
    }

    companion object {
        const val ARG_COLLECTION_ID = "collectionId"
        const val ARG_SCROLL_POSITION = "scrollPosition"

        /**
         * Adds the collection and scroll position to the base screen and language bundle;
         * onActivityCreated reads them back under the same keys.
         */
        fun newArgBundle(screenId: String, languageId: Long, collectionId: Long, scrollPosition: Int): Bundle {
            return getBaseBundle(screenId, languageId).apply {
                putLong(ARG_COLLECTION_ID, collectionId)
                putInt(ARG_SCROLL_POSITION, scrollPosition)
            }
        }
    }
}
