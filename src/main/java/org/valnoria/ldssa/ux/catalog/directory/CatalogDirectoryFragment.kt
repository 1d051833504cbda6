/*
 * Shows the entries of one catalog collection in a RecyclerView, laid out as a list or a grid
 * according to the list-mode preference. The arguments built by newArgBundle go to the saved-state
 * view model factory. The view model's catalogDirectoryList LiveData then fills the adapter and
 * decides where to scroll. Taps and per-item menu choices lead to navigation through
 * InternalIntents, download or remove calls on the view model, or custom-collection prompts.
 * Pull-to-refresh schedules background work and clears the spinner once every scheduled job has
 * finished.
 */
package org.valnoria.ldssa.ux.catalog.directory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.FragmentCatalogDirectoryBinding
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.ldssa.ui.fragment.BaseFragment
import org.valnoria.ldssa.ui.menu.CatalogDirectoryMenu
import org.valnoria.ldssa.ui.widget.NavSpanSizeLookup
import org.valnoria.ldssa.util.CustomCollectionUtil
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.ldssa.ux.catalog.CatalogViewModel
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.ui.ext.getScrollPosition
import timber.log.Timber

/**
 * Dependencies arrive through the constructor, so Android's default no-argument fragment
 * instantiation cannot create this class; the host must supply a fragment factory.
 */
class CatalogDirectoryFragment(
    private val viewModelFactoryFactory: SavedStateViewModelFactory.Factory,
    private val prefs: Prefs,
    private val catalogDirectoryMenu: CatalogDirectoryMenu,
    private val customCollectionUtil: CustomCollectionUtil,
    private val internalIntents: InternalIntents,
    private val workScheduler: WorkScheduler
) : BaseFragment() {

    /**
     * The view model is created lazily from the fragment's arguments, so requireArguments throws
     * if the fragment was added without a bundle such as the one newArgBundle builds.
     */
    private val viewModel: CatalogDirectoryViewModel by viewModels { viewModelFactoryFactory.create(this, requireArguments()) }
    /**
     * Shared with the host activity; here it is only used to hide the banner after a programmatic
     * scroll.
     */
    private val activityViewModel: CatalogViewModel by activityViewModels()
    private lateinit var binding: FragmentCatalogDirectoryBinding
    /**
     * Assigned in setupRecyclerView; the LiveData observer and the layout helpers throw
     * UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var adapter: CatalogDirectoryAdapter

    companion object {
        /**
         * scrollToItemId has no default while scrollPosition defaults to 0; when both reach the
         * observer, a non-blank item id wins over the position.
         */
        fun newArgBundle(screenId: String, languageId: Long, collectionId: Long, scrollPosition: Int = 0, scrollToItemId: String): Bundle {
            return BaseFragment.getBaseBundle(screenId, languageId).apply {
                putLong(ARG_COLLECTION_ID, collectionId)
                putInt(ARG_SCROLL_POSITION, scrollPosition)
                putString(ARG_SCROLL_TO_ITEM_ID, scrollToItemId)
            }
        }

        const val ARG_COLLECTION_ID = "collectionId"
        const val ARG_SCROLL_POSITION = "scrollPosition"
        const val ARG_SCROLL_TO_ITEM_ID = "scrollToItemId"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCatalogDirectoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The RecyclerView and adapter must exist before the observers are registered, because the
        // first LiveData emission writes straight into the adapter.
        setupRecyclerView()
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is turned off once the scheduled work has finished.
            binding.swipeRefreshLayout.isRefreshing = true
            // Each pull adds another observer tied to viewLifecycleOwner. An empty work list also
            // satisfies all(), so the spinner would clear on the first emission.
            workScheduler.scheduleAll(viewModel.locale).workInfosLiveData.observe(viewLifecycleOwner, Observer { workInfos ->
                if (workInfos.all { it.state.isFinished }) binding.swipeRefreshLayout.isRefreshing = false
            })
        }
        setupViewModelObservers()
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        context?.let {
            // If the fragment has no context, the collection menu is not inflated and only the
            // superclass handles the menu.
            catalogDirectoryMenu.onCreateOptionsMenu(it, menu, inflater, languageId, requireArguments().getLong(ARG_COLLECTION_ID))
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The collection menu gets the first chance at the item; the host activity must be a
        // BaseActivity or the cast throws.
        if (catalogDirectoryMenu.onOptionsItemSelected(activity as BaseActivity, item)) return true
        return when (item.itemId) {
            R.id.context_menu_item_download -> {
                viewModel.downloadCollection(requireActivity())
                true
            }
            R.id.context_menu_item_remove -> {
                viewModel.removeCollection(requireActivity())
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = CatalogDirectoryAdapter(requireActivity() as AppCompatActivity).apply {
            setItemClickListener { onCatalogItemClick(it) }
            setMenuItemClickListener { catalogDirectoryItem, menuItem ->
                onCatalogItemMenuSelection(catalogDirectoryItem, menuItem)
            }
        }
        binding.directoryRecyclerView.adapter = adapter

        // The layout manager already attached to the RecyclerView is assumed to be a
        // GridLayoutManager. The span lookup receives the same list-mode flag, so list rows and
        // grid cells span differently.
        setLayoutAsList(prefs.listMode)
        (binding.directoryRecyclerView.layoutManager as GridLayoutManager).spanSizeLookup = NavSpanSizeLookup(binding.directoryRecyclerView.layoutManager as GridLayoutManager, prefs.listMode)
    }

    private fun setupViewModelObservers() {
        viewModel.catalogDirectoryList.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                adapter.setItemsWithLiveDataListeners(it.list)

                // For example, an id of "abc" scrolls to that item even if scrollToPosition is 5.
                // With a blank id and position 0, nothing scrolls and the list stays at its
                // default top.
                if (it.scrollToItemId.isNotBlank()) {
                    scrollToItem(it.scrollToItemId)
                } else if (it.scrollToPosition > 0) {
                    restoreScrollPosition(it.scrollToPosition)
                }
            } else {
                // A null emission only logs; the adapter keeps whatever items it already had.
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })
    }

    private fun onCatalogItemClick(catalogDirectoryItem: CatalogDirectoryItem) {
        when (catalogDirectoryItem.type) {
            CatalogDirectoryItemType.COLLECTION -> {
                // checkNotNull throws IllegalStateException when a collection row has no id.
                internalIntents.showCatalog(requireActivity(), screenId, languageId, checkNotNull(catalogDirectoryItem.id))
            }
            CatalogDirectoryItemType.COLLECTION_CONTENT_ITEM -> {
                // A content item with a null itemId ignores the tap.
                catalogDirectoryItem.itemId?.let { onCollectionContentItemClick(it.value) }
            }
            CatalogDirectoryItemType.CUSTOM_COLLECTION -> {
                catalogDirectoryItem.uniqueId?.let { internalIntents.showCustomCollection(requireActivity(), screenId, it, catalogDirectoryItem.titleHtml.removeHtml()) }
            }
            CatalogDirectoryItemType.NOTES -> {
                internalIntents.showNotes(requireActivity(), screenId)
            }
            CatalogDirectoryItemType.STUDY_PLANS -> {
                internalIntents.showStudyPlans(requireActivity(), screenId)
            }
            else -> Unit
        }
    }

    /**
     * Returns true for every menu id it recognises, even when a null id means nothing was
     * launched, and false otherwise so the caller can fall back to other handling.
     */
    private fun onCatalogItemMenuSelection(catalogDirectoryItem: CatalogDirectoryItem, menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.context_menu_add_to_custom_collection -> {
                catalogDirectoryItem.itemId?.let { internalIntents.showAddToCustomCollection(requireActivity(), screenId, arrayOf(ItemId(it.value))) }
                return true
            }
            R.id.context_menu_create_study_plan -> {
                // Uninstalled items are downloaded instead, and the study plan wizard is not
                // opened in that case.
                if (catalogDirectoryItem.installed)
                    internalIntents.showStudyPlanWizard(requireActivity(), screenId, contentIds = catalogDirectoryItem.itemId?.let { ItemId(it.value) })
                else viewModel.downloadSelectedCatalogDirectoryItem(requireActivity(), catalogDirectoryItem)
                return true
            }
            R.id.context_menu_item_download -> {
                viewModel.downloadSelectedCatalogDirectoryItem(requireActivity(), catalogDirectoryItem)
                return true
            }
            R.id.context_menu_item_remove -> {
                viewModel.removeSelectedCatalogDirectoryItem(requireActivity(), catalogDirectoryItem)
                return true
            }
            R.id.menu_item_delete_custom_collection -> {
                // Custom-collection actions need the uniqueId; without it the menu choice is
                // swallowed silently.
                catalogDirectoryItem.uniqueId?.let { customCollectionUtil.promptDeleteCollection(requireActivity() as AppCompatActivity, it) }
                return true
            }
            R.id.menu_item_rename_collection -> {
                catalogDirectoryItem.uniqueId?.let { customCollectionUtil.promptEditCustomCollectionName(requireActivity() as AppCompatActivity, it, catalogDirectoryItem.titleHtml.removeHtml()) }
                return true
            }
        }
        return false
    }

    private fun onCollectionContentItemClick(itemId: String) {
        internalIntents.showContentDirectory(requireActivity(), screenId, languageId, itemId, 0L, false)
    }

    private fun setLayoutAsList(listLayout: Boolean) {
        if (listLayout) setupAsList()
        else setupAsGrid()
    }

    private fun setupAsList() {
        adapter.setDisplayList(true)
        // List mode uses no horizontal padding.
        updateRecyclerPadding(0)
    }

    private fun setupAsGrid() {
        adapter.setDisplayList(false)
        // Grid mode takes its horizontal padding from a dimension resource. Top and bottom padding
        // are left unchanged by updateRecyclerPadding.
        updateRecyclerPadding(resources.getDimensionPixelSize(R.dimen.nav_grid_horizontal_padding))
    }

    private fun updateRecyclerPadding(horizontalPadding: Int) {
        binding.directoryRecyclerView.setPadding(horizontalPadding, binding.directoryRecyclerView.paddingTop,
            horizontalPadding, binding.directoryRecyclerView.paddingBottom)
    }

    /**
     * The cast holds for the grid setup too, since GridLayoutManager extends LinearLayoutManager.
     * An offset of 0 puts the target row flush with the top edge.
     */
    private fun restoreScrollPosition(position: Int) {
        (binding.directoryRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        activityViewModel.showBanner(false)
    }

    /**
     * Reads the live position from the binding, so it is only valid while the view exists.
     */
    fun getFragmentScrollPosition(): Int {
        return binding.directoryRecyclerView.getScrollPosition()
    }

    private fun scrollToItem(itemId: String) {
        // The item id is turned into an adapter position by the adapter, so it only resolves
        // against items already set by the observer just before.
        restoreScrollPosition(adapter.getPositionByItemId(itemId))
        activityViewModel.showBanner(false)
    }
}
