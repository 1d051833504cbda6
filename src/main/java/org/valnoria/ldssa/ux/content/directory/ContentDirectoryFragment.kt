/*
 * Shows the entries of one content directory tab as a list or a grid, and builds a new
 * RecyclerView adapter each time the fragment view model publishes a result. onViewCreated
 * registers the observers first. It then shows the filter field for music items and adds a
 * keyboard filter button for the two music directory types. Each result applies list or grid mode
 * from prefs and picks a span lookup based on whether it contains collation entries. It then
 * restores the scroll position kept in the activity view model. Clicking a collection opens a
 * nested directory, while clicking an item goes to the view model, which answers through an event
 * channel that opens the content screen.
 */
package org.valnoria.ldssa.ux.content.directory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import me.zhanghai.android.fastscroll.FastScrollerBuilder
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ContentDirectoryFragmentBinding
import org.valnoria.ldssa.intent.ContentIntentParams
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.shared.model.domain.type.content.ContentDirectoryItemType
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.prefs.type.KeyboardModeType
import org.valnoria.ldssa.ui.fragment.BaseFragment
import org.valnoria.ldssa.ui.widget.KeyboardFilterFabDelegate
import org.valnoria.ldssa.ux.content.ContentDirectoryActivityViewModel
import org.valnoria.mobile.ui.ext.getScrollPosition
import org.valnoria.mobile.ui.ext.hideKeyboardOnScroll
import org.valnoria.mobile.ui.util.LdsDrawableUtil
import timber.log.Timber

class ContentDirectoryFragment(
    private val viewModelFactoryFactory: SavedStateViewModelFactory.Factory,
    val prefs: Prefs,
    val internalIntents: InternalIntents
) : BaseFragment() {
    /**
     * The factory is given this fragment's arguments, so the arguments must be set before
     * viewModel is first read; newArgBundle builds that bundle.
     */
    private val viewModel: ContentDirectoryFragmentViewModel by viewModels {
        viewModelFactoryFactory.create(this, requireArguments())
    }
    /**
     * Shared with the host activity, it holds the saved scroll position, the music flag, and the
     * screen, language and item ids reused when a nested collection is opened.
     */
    private val activityViewModel: ContentDirectoryActivityViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ContentDirectoryFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContentDirectoryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are bound to viewLifecycleOwner, which exists only once the view has been
        // created, so this runs here rather than earlier.
        setupViewModel()

        // Only music items make the filter field visible and hide its menu button; for other items
        // the field keeps the visibility set by the layout.
        if (activityViewModel.isMusicItem) {
            with(binding.contentDirectoryFragmentListFilterEditText) {
                isVisible = true
                setMenuButtonVisible(false)
            }
        }

        setupKeyboard()
    }

    private fun setupKeyboard() {
        // Only MUSIC_ABC (text keyboard) and MUSIC_123 (numeric keyboard) get a keyboard button;
        // every other type returns early, so no delegate is created.
        val keyboardMode = when (viewModel.contentDirectoryType) {
            ContentDirectoryType.MUSIC_ABC -> KeyboardModeType.TEXT
            ContentDirectoryType.MUSIC_123 -> KeyboardModeType.NUMERIC
            else -> return
        }

        KeyboardFilterFabDelegate(
            contentView = binding.contentView,
            keyboardFabLayout = binding.keyboardFabLayout,
            keyboardFab = binding.keyboardFloatingActionButton,
            keyboardFabTextView = binding.keyboardFabTextView,
            filterEditText = binding.contentDirectoryFragmentListFilterEditText.filterEditText,
            initialKeyboardMode = keyboardMode
        )
    }

    private fun restoreScrollPosition() {
        // A missing tab argument falls back to tab 0; the activity view model turns the tab index
        // into the position to scroll to.
        val scrollPosition = activityViewModel.restoreScrollPosition(requireArguments().getInt(ARG_TAB_POSITION, 0))
        binding.contentDirectoryFragmentRecyclerView.scrollToPosition(scrollPosition)
    }

    private fun setupRecyclerView(navFragmentAdapter: ContentDirectoryFragmentAdapter) {
        // This runs for every new result, so the adapter is replaced and a new fast scroller is
        // built on the same RecyclerView each time.
        binding.contentDirectoryFragmentRecyclerView.apply {
            adapter = navFragmentAdapter
            hideKeyboardOnScroll(requireActivity(), binding.contentDirectoryFragmentListFilterEditText)
            FastScrollerBuilder(this)
                .useMd2Style()
                .setPadding(0, 0, 0, 0)
                .build()
            when (prefs.listMode) {
                true -> setupAsList(navFragmentAdapter)
                false -> setupAsGrid(navFragmentAdapter)
            }
        }
    }

    private fun setupRecyclerViewSpanCount(navFragmentAdapter: ContentDirectoryFragmentAdapter, containsCollation: Boolean) {
        // The cast assumes the layout manager is a GridLayoutManager and throws ClassCastException
        // otherwise. The collation lookup is used only when the result contains collation entries
        // and the view model supports the collation view; in every other case the header lookup is
        // used.
        binding.contentDirectoryFragmentRecyclerView.layoutManager.let { layoutManager ->
            layoutManager as GridLayoutManager
            val spanSizeLookup = if (containsCollation && viewModel.collationViewSupported()) ContentItemSpanSizeLookup(navFragmentAdapter) else NavSpanWithHeaderSizeLookup(navFragmentAdapter, layoutManager, prefs.listMode)
            layoutManager.spanSizeLookup = spanSizeLookup
        }
    }

    private fun setupAsList(navFragmentAdapter: ContentDirectoryFragmentAdapter) {
        navFragmentAdapter.setDisplayList(true)
        updateRecyclerPadding(0)
    }

    private fun setupAsGrid(navFragmentAdapter: ContentDirectoryFragmentAdapter) {
        navFragmentAdapter.setDisplayList(false)
        // Grid mode gets the nav grid horizontal padding on both sides, while list mode sets it to
        // 0.
        updateRecyclerPadding(resources.getDimensionPixelSize(R.dimen.nav_grid_horizontal_padding))
    }

    private fun updateRecyclerPadding(horizontalPadding: Int) {
        binding.contentDirectoryFragmentRecyclerView.let {
            // Only the left and right padding change; the current top and bottom padding are kept.
            it.setPadding(horizontalPadding, it.paddingTop, horizontalPadding, it.paddingBottom)
        }
    }

    private fun setupViewModel() {
        viewModel.contentDirectoryList.observe(viewLifecycleOwner, Observer<ContentDirectoryFragmentViewModel.ContentDirectoryResultData?> {
            // A null result is logged and ignored, which leaves the current adapter and visibility
            // unchanged.
            if (it == null) {
                Timber.i("Cannot post null value to a non-null LiveData")
                return@Observer
            }
            // Exactly one of the empty indicator and the list is visible: the indicator for an
            // empty result, the list otherwise.
            binding.emptyStateIndicator.isVisible = it.contentDirectoryList.isEmpty()
            binding.contentDirectoryFragmentRecyclerView.isVisible = it.contentDirectoryList.isNotEmpty()
            val navFragmentAdapter = ContentDirectoryFragmentAdapter(
                collationViewSupported = viewModel.collationViewSupported(),
                singleIndentationSize = resources.getDimensionPixelSize(R.dimen.content_list_item_single_indent),
                containsCollation = it.containsCollation
            ).apply {
                // The scroll position is saved before any navigation so that restoreScrollPosition
                // can return to it. Item types other than COLLECTION and ITEM do nothing when
                // clicked.
                itemClickListener = {
                    activityViewModel.scrollPosition = binding.contentDirectoryFragmentRecyclerView.getScrollPosition()

                    when (it.type) {
                        // Opens another directory for the clicked collection's id, passing along
                        // the activity's screen, language and item ids.
                        ContentDirectoryItemType.COLLECTION -> internalIntents.showContentDirectory(requireActivity(), activityViewModel.screenId, activityViewModel.languageId, activityViewModel.itemId, it.id)
                        ContentDirectoryItemType.ITEM -> viewModel.onContentDirectoryItemClicked(it)
                        else -> {}
                    }
                }
            }
            // The order matters: the adapter and padding are set first, then the list is
            // submitted, then the span lookup is installed so it reads the same adapter's current
            // list.
            setupRecyclerView(navFragmentAdapter)
            navFragmentAdapter.submitList(it.contentDirectoryList)
            setupRecyclerViewSpanCount(navFragmentAdapter, it.containsCollation)
            if (it.containsCollation) {
                // Collation results get a minimum column width equal to the card width and the
                // theme's card background colour. In list mode the grid padding is also applied
                // here, which overrides the zero padding that setupAsList just set.
                binding.contentDirectoryFragmentRecyclerView.setMinColumnWidth(resources.getDimensionPixelSize(R.dimen.collation_grid_card_width))
                binding.contentDirectoryFragmentRecyclerView.setBackgroundColor(LdsDrawableUtil.resolvedColorIntResourceId(requireActivity(), R.attr.themeStyleColorBackgroundCard))
                if (prefs.listMode) {
                    updateRecyclerPadding(resources.getDimensionPixelSize(R.dimen.nav_grid_horizontal_padding))
                }
            }

            // Runs after every result, including those caused by filter changes, so the list jumps
            // back to the stored position each time.
            restoreScrollPosition()
        })

        // Each filter text change is passed to the view model as a plain string; a null value is
        // only logged.
        binding.contentDirectoryFragmentListFilterEditText.textWatcherLiveData.observe(viewLifecycleOwner, Observer<CharSequence?> {
            if (it != null) {
                viewModel.setFilterText(it.toString())
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        // launchWhenStarted suspends the loop while the fragment is below STARTED, so events are
        // taken only while it is started. The loop ends when the channel closes or the lifecycle
        // scope is cancelled.
        lifecycleScope.launchWhenStarted {
            for (event in viewModel.eventChannel) {
                when (event) {
                    is ContentDirectoryFragmentViewModel.Event.ShowContent -> {
                        // Copies the event's screen, language, item and subitem ids and its
                        // paragraph anchor into the intent parameters.
                        internalIntents.showContent(
                            requireActivity(),
                            ContentIntentParams(
                                event.screenId,
                                event.languageId,
                                event.itemId,
                                event.subitemId,
                                scrollToParagraphAid = event.scrollToParagraphAid
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Span lookup for results with collation entries. Collation entries take one span each and
     * form a card grid; header rows (type 2) and all other entries take the full row. For example,
     * with spanCount 3, three collation cards share a row and a header sits alone.
     */
    private inner class ContentItemSpanSizeLookup(
        private val navFragmentAdapter: ContentDirectoryFragmentAdapter
    ) : GridLayoutManager.SpanSizeLookup() {
        /**
         * Read once when the lookup is built, which happens after setupRecyclerView has attached
         * the adapter.
         */
        val layoutManager = binding.contentDirectoryFragmentRecyclerView.layoutManager as GridLayoutManager
        override fun getSpanSize(position: Int): Int {
            val currentList = navFragmentAdapter.currentList
            val listItemType = currentList[position].type
            // An entry whose item is null falls through to the full-row span below.
            val contentDirectoryItem = currentList[position].item as ContentDirectoryItem?
            contentDirectoryItem?.let {
                return when (listItemType) {
                    // header rows span the full width
                    2 -> {
                        layoutManager.spanCount
                    }
                    else -> {
                        // Support for the collation view is checked again for each entry, so a
                        // non-collation section in the same result still gets full-width rows.
                        if (it.sectionIsCollation && viewModel.collationViewSupported())
                            1
                        else
                            layoutManager.spanCount
                    }
                }
            }
            return layoutManager.spanCount
        }
    }

    /**
     * Span lookup for results without collation, or when the collation view isn't supported. In
     * list mode every row spans the full width. In grid mode, header rows (type 2) span the full
     * width and all other entries take one column.
     */
    private inner class NavSpanWithHeaderSizeLookup(
        private val navFragmentAdapter: ContentDirectoryFragmentAdapter,
        private val layoutManager: GridLayoutManager,
        private val displayAsList: Boolean
    ) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // displayAsList is taken from prefs.listMode when the lookup is built, so later
            // changes to prefs only apply after the next result.
            if (displayAsList) return layoutManager.spanCount
            val currentList = navFragmentAdapter.currentList
            return when (currentList[position].type) {
                // header rows span the full width
                2 -> layoutManager.spanCount
                else -> 1
            }
        }
    }

    /**
     * Argument keys for this fragment's bundle; they are read by this class and by the fragment
     * view model, which receives the same arguments.
     */
    companion object {
        const val ARG_CONTENT_DIRECTORY_TYPE = "contentDirectoryType"
        const val ARG_ITEM_ID = "itemId"
        const val ARG_COLLECTION_ID = "collectionId"
        const val ARG_NAV_COLLECTION_ID = "navCollectionId"
        const val ARG_SCROLL_POSITION = "scrollPosition"
        const val ARG_TAB_POSITION = "tabPosition"
        const val ARG_NAV_COLLECTION_URI = "navCollectionUri"

        fun newArgBundle(
            screenId: String,
            languageId: Long,
            itemId: String,
            collectionId: Long,
            navCollectionId: Long,
            navCollectionUri: String,
            scrollPosition: Int = 0,
            tabPosition: Int = 0,
            contentDirectoryType: ContentDirectoryType = ContentDirectoryType.DEFAULT
        ): Bundle {
            // Starts from the base bundle holding the screen and language ids, then adds the
            // directory keys. Scroll and tab positions default to 0, and the type defaults to
            // DEFAULT and is stored as a Serializable.
            val bundle = BaseFragment.getBaseBundle(screenId, languageId)
            bundle.putString(ARG_ITEM_ID, itemId)
            bundle.putLong(ARG_COLLECTION_ID, collectionId)
            bundle.putLong(ARG_NAV_COLLECTION_ID, navCollectionId)
            bundle.putString(ARG_NAV_COLLECTION_URI, navCollectionUri)
            bundle.putInt(ARG_SCROLL_POSITION, scrollPosition)
            bundle.putInt(ARG_TAB_POSITION, tabPosition)
            bundle.putSerializable(ARG_CONTENT_DIRECTORY_TYPE, contentDirectoryType)
            return bundle
        }
    }
}
