/*
 * Lets the user choose a custom collection for a set of item ids that arrive through the launching
 * intent. The activity passes those ids and the language to a view model. It shows the view
 * model's collection list in a RecyclerView, laid out as a list or a grid according to
 * preferences. It also reacts to two view model events: the floating button's click leads to a
 * prompt for a new collection, and a report of added items shows a plural toast and closes the
 * screen. Injection runs in the constructor, so the injected factories exist before onCreate uses
 * them.
 */
package org.valnoria.ldssa.ux.customcollection.selectcollection

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.GridLayoutManager
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import me.eugeniomarletti.extras.intent.IntentExtra
import me.eugeniomarletti.extras.intent.base.StringArray
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ActivityCustomCollectionsSelectBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.ldssa.ui.widget.NavSpanSizeLookup
import org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionActivity.IntentOptions.itemIds
import org.valnoria.ldssa.util.CustomCollectionUtil
import org.valnoria.mobile.ui.ext.toastShort
import javax.inject.Inject

class SelectCustomCollectionActivity : BaseActivity() {

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    @Inject
    lateinit var viewModelFactoryFactory: SavedStateViewModelFactory.Factory

    @Inject
    lateinit var customCollectionUtil: CustomCollectionUtil

    object IntentOptions {
        var Intent.itemIds by (IntentExtra.StringArray())
    }

    private lateinit var binding: ActivityCustomCollectionsSelectBinding
    private val viewModel: SelectCustomCollectionsViewModel by viewModels { viewModelFactoryFactory.create(this, null) }

    private val adapter: SelectCustomCollectionsAdapter by lazy { SelectCustomCollectionsAdapter(this, viewModel) }

    init {
        // Running at construction fills the lateinit fields, including the factory the viewModels
        // delegate reads on first access.
        Injector.get().inject(this)
    }

    override fun getAnalyticsScreenName() = "Manage Custom Collections"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, because fragments are restored during that call and need this
        // factory.
        supportFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
        viewModel.languageId = languageId
        // A missing extra becomes an empty list, and null entries in the array are dropped.
        viewModel.itemIds = intent.itemIds?.filterNotNull() ?: emptyList()

        setTitleSubTitle(R.string.custom_collections)
        setupToolbarAndTrail()

        setupRecyclerView()

        setupViewModelObservers()

        binding.newFloatingActionButton.setOnClickListener {
            viewModel.onNewClicked()
        }
    }

    override fun bindContentView() {
        binding = ActivityCustomCollectionsSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun setupViewModelObservers() {
        viewModel.apply {

            // A null emission changes nothing; an empty list still reaches the adapter and shows
            // the empty-state indicator.
            customCollectionList observe { items ->
                items?.let {
                    adapter.submitList(items)
                    binding.emptyStateIndicator.apply {
                        isVisible = items.isEmpty()
                    }
                }
            }

            newClickEvent observe {
                customCollectionUtil.promptCreateNewCustomCollection(this@SelectCustomCollectionActivity)
            }

            itemsAddedToCustomCollectionEvent observe { values ->
                values?.let { (title, numAdded) ->
                    if (numAdded > 0) {
                        // numAdded picks the plural form and is also passed as a string argument
                        // together with the collection title.
                        toastShort(resources.getQuantityString(R.plurals.num_items_add_to, numAdded, numAdded.toString(), title))
                        finish()
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // Setup the adapter
        (binding.customCollectionRecyclerView).apply {
            adapter = this@SelectCustomCollectionActivity.adapter
        }

        // In list mode the horizontal padding is removed; in grid mode the grid padding dimension
        // is applied.
        setLayoutAsList(prefs.listMode)

        // Configure the RecyclerView span size lookup
        with(binding.customCollectionRecyclerView.layoutManager as GridLayoutManager) {
            spanSizeLookup = NavSpanSizeLookup(this, prefs.listMode)
        }
    }

    private fun setLayoutAsList(listLayout: Boolean) {
        if (listLayout) {
            setupAsList()
        } else {
            setupAsGrid()
        }
    }

    private fun setupAsList() {
        adapter.setDisplayList(true)
        // Remove padding
        updateRecyclerPadding(0)
    }

    private fun setupAsGrid() {
        adapter.setDisplayList(false)
        // Add padding back
        updateRecyclerPadding(resources.getDimensionPixelSize(R.dimen.nav_grid_horizontal_padding))
    }

    private fun updateRecyclerPadding(horizontalPadding: Int) {
        binding.customCollectionRecyclerView.apply {
            // Only the left and right padding change; the current top and bottom padding are kept.
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
        }
    }
}
