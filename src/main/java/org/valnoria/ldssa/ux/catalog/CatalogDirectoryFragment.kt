/*
 * Shows one catalog directory as a list or grid in a RecyclerView, backed by a view model scoped
 * to the host activity. Clicks on rows open other screens through InternalIntents, and per-row
 * menu actions go to the view model or to CustomCollectionUtil. Pull-to-refresh schedules work for
 * the current language and stops its spinner once catalogUtil reports that update checking has
 * finished. Arguments must be set through newInstance. onActivityCreated builds the adapter and
 * layout before it attaches the observers, because the observers scroll through both.
 */
package org.valnoria.ldssa.ux.catalog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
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
import me.eugeniomarletti.extras.bundle.base.String
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.FragmentCatalogDirectoryBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.ldssa.ui.fragment.BaseFragment
import org.valnoria.ldssa.ui.menu.CatalogDirectoryMenu
import org.valnoria.ldssa.ui.widget.NavSpanSizeLookup
import org.valnoria.ldssa.util.CatalogUtil
import org.valnoria.ldssa.util.ContentItemDownloadUtil
import org.valnoria.ldssa.util.CustomCollectionUtil
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.extras.SelfFragmentCompanion
import org.valnoria.mobile.ui.ext.getScrollPosition

class CatalogDirectoryFragment : BaseFragment() {

    /**
     * Typed Bundle extension properties for this fragment's arguments; each getter returns its
     * default when the key is absent rather than null.
     */
    companion object : SelfFragmentCompanion<Companion>(CatalogDirectoryFragment::class) {
        /**
         * Defaults to 0 when the bundle has no entry.
         */
        var Bundle.collectionId by BundleExtra.Long(defaultValue = 0L)
        // falls back to 1 when the argument is absent
        var Bundle.scrollPosition by BundleExtra.Int(defaultValue = 1)
        /**
         * An empty or blank value makes the first list load restore by position instead of
         * scrolling to an item.
         */
        var Bundle.scrollToBookId by BundleExtra.String(defaultValue = "")

        /**
         * scrollPosition defaults to 0 here, and it is always written, so the bundle default of 1
         * only applies to instances not built through this function.
         */
        fun newInstance(
                context: Context,
                screenId: Long,
                languageId: Long,
                collectionId: Long,
                scrollPosition: Int = 0,
                scrollToBookId: String
        ): CatalogDirectoryFragment {
            return (Fragment.instantiate(context, CatalogDirectoryFragment::class.java.name) as CatalogDirectoryFragment).apply {
                Bundle().apply {
                    // Hands screenId and languageId to BaseFragment.getBaseBundle for this same
                    // bundle before the fragment-specific extras are added.
                    BaseFragment.getBaseBundle(this, screenId, languageId)
                    // this@apply binds to the innermost apply, which is the Bundle, so the
                    // extension setters write into the bundle and not the fragment.
                    this@apply.collectionId = collectionId
                    this@apply.scrollPosition = scrollPosition
                    this@apply.scrollToBookId = scrollToBookId
                    // Plain `arguments` resolves to the fragment, while `this` is the Bundle built
                    // just above.
                    arguments = this
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so it outlives this fragment's view and is shared with anything else
     * in the same activity; lazy creation defers requireActivity until first use, after attach.
     */
    private val viewModel: CatalogDirectoryViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory)
                .get(CatalogDirectoryViewModel::class.java)
    }

    @Inject
    lateinit var catalogDirectoryMenu: CatalogDirectoryMenu

    @Inject
    lateinit var catalogUtil: CatalogUtil

    @Inject
    lateinit var contentItemDownloadUtil: ContentItemDownloadUtil

    @Inject
    lateinit var customCollectionUtil: CustomCollectionUtil

    @Inject
    lateinit var internalIntents: InternalIntents

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var workScheduler: WorkScheduler

    private lateinit var binding: FragmentCatalogDirectoryBinding
    private lateinit var adapter: CatalogDirectoryAdapter

    /**
     * Injecting at construction fills the lateinit fields before any lifecycle callback reads
     * them.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_catalog_directory, container, false)
        // With the fragment as lifecycle owner, LiveData used in the layout's binding expressions
        // updates the views.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The delegates return defaults for missing keys, so these throws fire only when the
        // arguments bundle itself is null.
        val scrollPosition = arguments?.scrollPosition ?: throw IllegalStateException("missing scrollPosition")
        val scrollToContentItemId = arguments?.scrollToBookId ?: throw IllegalStateException("missing scrollToContentItemId")

        // Must run before setupViewModelObservers, since the scroll helpers read the adapter and
        // layout manager created here.
        setupRecyclerView()

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared by the checkingForUpdateLiveData observer, not by this
            // listener.
            binding.swipeRefreshLayout.isRefreshing = true
            workScheduler.scheduleAll(languageId)
        }

        setupViewModelObservers(scrollPosition, scrollToContentItemId)

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Menu items are added only while the fragment has a context.
        context?.let {
            catalogDirectoryMenu.onCreateOptionsMenu(context = it,
                    menu = menu,
                    inflater = inflater,
                    languageId = languageId,
                    collectionId = viewModel.collectionId
            )
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The shared menu handler gets the first chance at every item; the cast fails with
        // ClassCastException if the host is not a BaseActivity.
        if ((activity as BaseActivity).run { catalogDirectoryMenu.onOptionsItemSelected(this, item) }) return true

        when (item.itemId) {

            R.id.context_menu_item_download -> {
                viewModel.downloadCollection(requireActivity(), languageId, false, viewModel.collectionId)
                return true
            }

            R.id.context_menu_item_remove -> {
                viewModel.removeCollection(requireActivity(), languageId, false, viewModel.collectionId)
                return true
            }

        }

        return super.onOptionsItemSelected(item)
    }


    private fun setupRecyclerView() {
        // Row clicks and per-row menu selections are routed back to this fragment's handlers.
        adapter = CatalogDirectoryAdapter(requireActivity() as AppCompatActivity).apply {
            setItemClickListener { onCatalogItemClick(it) }
            setMenuItemClickListener { catalogDirectoryItem, menuItem -> onCatalogItemMenuSelection(catalogDirectoryItem, menuItem) }
        }

        binding.directoryRecyclerView.apply {
            adapter = this@CatalogDirectoryFragment.adapter
        }.also {
            // Called after the adapter is attached, because setupAsList and setupAsGrid both call
            // adapter.setDisplayList.
            setLayoutAsList(prefs.listMode)
            // Requires the layout's manager to be a GridLayoutManager; the span lookup is given
            // the same listMode value as the adapter.
            val manager = it.layoutManager as GridLayoutManager
            manager.setSpanSizeLookup(NavSpanSizeLookup(manager, prefs.listMode))
        }
    }

    private fun setupViewModelObservers(scrollPosition: Int, scrollToItemId: String) {
        viewModel.catalogDirectoryList.observe(
                viewLifecycleOwner,
                Observer {
                    // The flag lives in the activity-scoped view model, so clearing it means the
                    // scroll is applied once for the first non-null list and not again on later
                    // emissions. Example: scrollToItemId "" and scrollPosition 5 leads to
                    // restoreScrollPosition(5).
                    if (it != null && viewModel.restoreScrollPosition == true) {
                        viewModel.restoreScrollPosition = false
                        when {
                            scrollToItemId.isNotBlank() -> scrollToItem(scrollToItemId)
                            else -> restoreScrollPosition(scrollPosition)
                        }
                    }
                }
        )

        catalogUtil.checkingForUpdateLiveData.observe(viewLifecycleOwner, Observer {
            // Only an explicit false stops the spinner; null or true leaves it running.
            if (it != null && it == false) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        })
    }

    private fun onCatalogItemClick(catalogDirectoryItem: CatalogDirectoryItem) {
        // Item types not matched here are ignored on click.
        when (catalogDirectoryItem.type) {
            CatalogDirectoryItemType.COLLECTION -> {
                internalIntents.showCatalog(requireActivity(), screenId, languageId, catalogDirectoryItem.id)
            }

            CatalogDirectoryItemType.CUSTOM_COLLECTION -> {
                internalIntents.showCustomCollection(requireActivity(), screenId, catalogDirectoryItem.id)
            }

            CatalogDirectoryItemType.COLLECTION_CONTENT_ITEM -> {
                onCollectionContentItemClick(catalogDirectoryItem.itemId)
            }

            CatalogDirectoryItemType.NOTES -> {
                internalIntents.showNotes(requireActivity(), screenId)
            }

            CatalogDirectoryItemType.TIPS -> {
                internalIntents.showTipList(requireActivity(), screenId)
            }

            CatalogDirectoryItemType.STUDY_PLANS -> {
                internalIntents.showStudyPlans(requireActivity(), screenId)
            }

            else -> { }
        }
    }

    /**
     * Returns true when the menu item was handled here, false so the caller can treat it as
     * unhandled.
     */
    private fun onCatalogItemMenuSelection(catalogDirectoryItem: CatalogDirectoryItem, menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.context_menu_create_study_plan -> {
                // A study plan can only be built from installed content; otherwise the item is
                // downloaded instead.
                if (catalogDirectoryItem.installed) {
                    internalIntents.showStudyPlanWizard(requireActivity(), screenId, itemId = catalogDirectoryItem.itemId)
                } else {
                    viewModel.downloadSelectedCatalogDirectoryItem(requireActivity(), languageId, catalogDirectoryItem)
                }
                return true
            }

            R.id.context_menu_add_to_custom_collection -> {
                internalIntents.showAddToCustomCollection(requireActivity(), languageId, arrayOf(catalogDirectoryItem.itemId))
                return true
            }

            R.id.context_menu_item_download -> {
                viewModel.downloadSelectedCatalogDirectoryItem(requireActivity(), languageId, catalogDirectoryItem)
                return true
            }

            R.id.context_menu_item_remove -> {
                viewModel.removeSelectedCatalogDirectoryItem(requireActivity(), languageId, catalogDirectoryItem)
                return true
            }

            R.id.menu_item_rename_collection -> {
                // requireActivity never returns null, so this cast either succeeds or throws
                // ClassCastException for a non-AppCompatActivity host.
                val activity = requireActivity() as AppCompatActivity? ?: throw TypeCastException("null cannot be cast to non-null type androidx.appcompat.app.AppCompatActivity")
                customCollectionUtil.promptEditCustomCollectionName(activity, catalogDirectoryItem.id, catalogDirectoryItem.title)
                return true
            }

            R.id.menu_item_delete_custom_collection -> {
                val activity = requireActivity() as AppCompatActivity? ?: throw TypeCastException("null cannot be cast to non-null type androidx.appcompat.app.AppCompatActivity")
                customCollectionUtil.promptDeleteCollection(activity, catalogDirectoryItem.id)
                return true
            }
        }

        return false
    }

    private fun onCollectionContentItemClick(itemId: String) {
        // Opens the content directory with a fixed 0L and false for the last two arguments.
        internalIntents.showContentDirectory(requireActivity(), screenId, languageId, itemId, 0L, false)
    }


    /**
     * true gives the list layout with no horizontal padding; false gives the grid with the
     * dimen-based padding.
     */
    private fun setLayoutAsList(listLayout: Boolean) {
        if (listLayout) {
            setupAsList()
        } else {
            setupAsGrid()
        }
    }

    private fun setupAsList() {
        adapter.setDisplayList(true)
        updateRecyclerPadding(0)
    }

    private fun setupAsGrid() {
        adapter.setDisplayList(false)

        resources.getDimensionPixelSize(R.dimen.nav_grid_horizontal_padding)
                .also { updateRecyclerPadding(horizontalPadding = it) }
    }

    /**
     * Only the left and right padding change; the current top and bottom values are kept.
     */
    private fun updateRecyclerPadding(horizontalPadding: Int) {
        binding.directoryRecyclerView.setPadding(
                horizontalPadding,
                binding.directoryRecyclerView.paddingTop,
                horizontalPadding,
                binding.directoryRecyclerView.paddingBottom
        )
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so this cast works for the grid set up
     * earlier; an offset of 0 aligns the target row with the top edge, and the throw fires only
     * when no layout manager is set.
     */
    private fun restoreScrollPosition(position: Int) {
        (binding.directoryRecyclerView.layoutManager as LinearLayoutManager?)
                ?.scrollToPositionWithOffset(position, 0)
                ?: throw TypeCastException("null cannot be cast to non-null type androidx.recyclerview.widget.LinearLayoutManager")
    }

    /**
     * Public so the host can read the current scroll position; the binding must already be
     * inflated.
     */
    fun getFragmentScrollPosition() = binding.directoryRecyclerView.getScrollPosition()

    /**
     * Turns an item id into an adapter position through the adapter, then reuses the
     * position-based scroll.
     */
    private fun scrollToItem(itemId: String) = restoreScrollPosition(adapter.getPositionByItemId(itemId))
}
