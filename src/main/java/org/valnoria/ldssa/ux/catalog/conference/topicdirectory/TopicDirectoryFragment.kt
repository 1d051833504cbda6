/*
 * Shows a filterable grid of conference topics for one collection and opens a topic's subdirectory
 * when an item is tapped. newInstance packs the screen, language, collection and scroll-position
 * values into the arguments bundle. onActivityCreated reads them back into the fragment and view
 * model, then sets up the adapter and observers. Filter text flows from the edit text's LiveData
 * into the view model. The topic list LiveData triggers a one-time scroll restore.
 */
package org.valnoria.ldssa.ux.catalog.conference.topicdirectory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.vikingsen.inject.viewmodel.ViewModelFactory
import javax.inject.Inject
import me.eugeniomarletti.extras.bundle.BundleExtra
import me.eugeniomarletti.extras.bundle.base.Int
import me.eugeniomarletti.extras.bundle.base.Long
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.FragmentTopicDirectoryBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.model.db.types.ConferenceSubdirectoryType
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.ldssa.ui.fragment.BaseFragment
import org.valnoria.ldssa.ui.menu.CatalogDirectoryMenu
import org.valnoria.ldssa.ui.widget.NavSpanSizeLookup
import org.valnoria.mobile.extras.SelfFragmentCompanion
import org.valnoria.mobile.ui.ext.hideKeyboardOnScroll
import org.valnoria.mobile.ui.ext.scrollPosition

class TopicDirectoryFragment : BaseFragment() {

    @Inject
    lateinit var internalIntents: InternalIntents

    @Inject
    lateinit var catalogDirectoryMenu: CatalogDirectoryMenu
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The view model is created on first access, which happens in onCreateView, so
     * viewModelFactory must already be injected by then.
     */
    private val viewModel: TopicDirectoryViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(TopicDirectoryViewModel::class.java)
    }
    private lateinit var binding: FragmentTopicDirectoryBinding
    private lateinit var adapter: TopicDirectoryAdapter

    init {
        Injector.get().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_topic_directory, container, false)
        binding.viewModel = viewModel
        // With a lifecycle owner set, LiveData bound in the layout updates the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each argument is required, so a fragment built without newInstance fails here with an
        // IllegalStateException instead of running with defaults. screenId is kept as a Long in
        // the bundle but stored as a string on the base fragment.
        screenId = (arguments?.screenId ?: error("missing screenId")).toString()
        viewModel.collectionId = arguments?.collectionId ?: error("missing collectionId")
        viewModel.scrollPosition = arguments?.scrollPosition ?: error("missing scrollPosition")

        setupRecyclerView()
        setupViewModelObservers()

        // The cast throws unless the hosting activity is a BaseActivity.
        viewModel.languageId = (requireActivity() as BaseActivity).languageId
        binding.topicListFilterEditText.setMenuButtonVisible(false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is only built while the fragment has a context.
        context?.let {
            catalogDirectoryMenu.onCreateOptionsMenu(it, menu, inflater, languageId, viewModel.collectionId)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun setupRecyclerView() {
        adapter = TopicDirectoryAdapter().apply {
            // Tapping a topic opens the subdirectory screen in TOPIC mode, passing along the
            // current screen id and collection id.
            itemClickListener = { topicId ->
                internalIntents.showConferenceSubdirectoryActivity(requireActivity(), screenId, topicId, viewModel.collectionId, ConferenceSubdirectoryType.TOPIC)
            }
        }
        binding.topicRecyclerView.adapter = adapter
        // Scrolling the list hides the filter field's keyboard. The span-size lookup after this
        // casts the layout's manager to GridLayoutManager, so the layout must declare one.
        binding.topicRecyclerView.hideKeyboardOnScroll(requireActivity(), binding.topicListFilterEditText)
        (binding.topicRecyclerView.layoutManager as GridLayoutManager).spanSizeLookup = NavSpanSizeLookup(binding.topicRecyclerView.layoutManager as GridLayoutManager, true)
    }

    private fun setupViewModelObservers() {
        viewModel.topicDirectoryList.observe(viewLifecycleOwner, Observer { topicList ->
            topicList?.let {
                // The flag makes the saved position apply only to the first non-null list; later
                // emissions leave the scroll where the user put it.
                if (viewModel.restoreScrollPosition) {
                    viewModel.restoreScrollPosition = false
                    restoreScrollPosition(viewModel.scrollPosition)
                }
            }
        })

        binding.topicListFilterEditText.textWatcherLiveData.observe(viewLifecycleOwner, Observer {
            // Each text change is forwarded to the view model as a plain string.
            viewModel.setFilterText(it.toString())
        })
    }

    private fun restoreScrollPosition(position: Int) {
        // GridLayoutManager extends LinearLayoutManager, so this cast works on the grid manager.
        // An offset of 0 puts the item at the top edge; for example, position 12 becomes the first
        // visible row.
        val layoutManager = binding.topicRecyclerView.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(position, 0)
    }

    /**
     * Exposes the current position so a host can save it and pass it back through newInstance's
     * scrollPosition.
     */
    fun getFragmentScrollPosition(): Int {
        return binding.topicRecyclerView.scrollPosition
    }

    companion object : SelfFragmentCompanion<TopicDirectoryFragment.Companion>(TopicDirectoryFragment::class) {
        /**
         * These extension properties read and write typed values in the arguments bundle through
         * BundleExtra delegates.
         */
        var Bundle.collectionId: Long by BundleExtra.Long()
        var Bundle.screenId: Long by BundleExtra.Long()
        var Bundle.scrollPosition: Int by BundleExtra.Int()

        fun newInstance(context: Context, screenId: Long, languageId: Long, collectionId: Long, scrollPosition: Int): TopicDirectoryFragment {
            return (Fragment.instantiate(context, TopicDirectoryFragment::class.java.name) as TopicDirectoryFragment).apply {
                arguments = Bundle().apply {
                    // The base bundle is built from screenId as a string plus languageId. The
                    // typed extras below are the values this fragment reads back in
                    // onActivityCreated.
                    putAll(BaseFragment.getBaseBundle(screenId.toString(), languageId))
                    this.collectionId = collectionId
                    this.screenId = screenId
                    this.scrollPosition = scrollPosition
                }
            }
        }
    }

}
