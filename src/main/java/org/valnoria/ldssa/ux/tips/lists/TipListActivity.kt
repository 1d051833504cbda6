/*
 * Shows a scrollable list of tips, with an empty-state indicator, and opens tip details when one
 * is chosen. Dependencies are injected at construction, so they are ready before onCreate.
 * onCreate applies the fragment factory, sets up the toolbar, attaches the adapter and then
 * observes the view model's LiveData. Tip lists from the view model go to the adapter, and
 * tip-selection events start the detail screen.
 */
package org.valnoria.ldssa.ux.tips.lists

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import javax.inject.Inject
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ActivityTipsListBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.db.types.TipType
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.ldssa.util.TipsUtil
import org.valnoria.mobile.ui.ext.getScrollPosition
import timber.log.Timber

class TipListActivity : BaseActivity() {
    private lateinit var binding: ActivityTipsListBinding

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    @Inject
    lateinit var languageRepository: LanguageRepository

    @Inject
    lateinit var tipsUtil: TipsUtil

    @Inject
    lateinit var viewModelFactoryFactory: SavedStateViewModelFactory.Factory

    /**
     * Lazily created on first access from a factory built for this activity with no default
     * arguments, so it depends on viewModelFactoryFactory already being injected.
     */
    private val viewModel: TipListViewModel by viewModels { viewModelFactoryFactory.create(this, null) }
    /**
     * Created on first use in setupRecyclerView and shares the activity's view model.
     */
    private val adapter: TipListAdapter by lazy { TipListAdapter(viewModel) }

    init {
        // Runs during construction so every @Inject field is set before onCreate or the lazy
        // delegates read it.
        Injector.get().inject(this)
    }

    fun getScrollPosition(): Int {
        // Returns 0 until bindContentView has inflated the layout, so callers get no error from
        // the uninitialized binding.
        if (!::binding.isInitialized) return 0
        return binding.tipRecyclerView.getScrollPosition()
    }

    override fun bindContentView() {
        binding = ActivityTipsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, which may restore fragments and would then use the
        // default factory.
        supportFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)

        setTheme(prefs.appTheme.styleApp)

        // From here on binding must already be set by bindContentView.
        setSupportActionBar(binding.toolbar.mainToolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeButtonEnabled(true)
        binding.toolbar.mainToolbarTitleTextView.setText(R.string.whats_new)

        setupRecyclerView()
        setupViewModelObservers()

        toolbarExpand?.setStickyView(binding.tipRecyclerView)
    }

    private fun setupViewModelObservers() {
        viewModel.tipsList.observe(this, Observer { list ->
            if (list != null) {
                // An empty list shows the indicator and a non-empty one hides it, before the list
                // goes to the adapter.
                binding.emptyStateIndicator.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                adapter.submitList(list)
            } else {
                // A null value is logged and ignored, leaving the current list and indicator
                // unchanged.
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        viewModel.onShowTipEvent.observe(this, Observer { pair ->
            if (pair != null) {
                val (tipId, tipList) = pair
                // Passes the chosen tip id and the whole list so the detail screen can move
                // between tips, always tagged as TipType.WELCOME.
                internalIntents.showAllTipDetails(this, tipId, tipList, TipType.WELCOME)
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })
    }

    private fun setupRecyclerView() {
        binding.tipRecyclerView.adapter = adapter
        binding.tipRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun getAnalyticsScreenName(): String = "Tip List View"
}
