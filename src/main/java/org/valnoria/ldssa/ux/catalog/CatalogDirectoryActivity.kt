/*
 * Shows a catalog collection's directory as a tabbed ViewPager and records it in screen history.
 * onCreate copies the intent extras into the view model, asks it to load catalog data, then builds
 * the pager. The adapter is created lazily, so it takes the collection id, scroll position and
 * scroll-to item as they stand when setupPager first reads it. View model observers update the
 * title and navigation trail, and they reveal the tabs when the general conference event fires.
 * History entries store the collection id, scroll offset and tab as JSON extras and are matched by
 * collection id alone.
 */
package org.valnoria.ldssa.ux.catalog

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.vikingsen.inject.viewmodel.ViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.eugeniomarletti.extras.intent.IntentExtra
import me.eugeniomarletti.extras.intent.base.Int
import me.eugeniomarletti.extras.intent.base.Long
import me.eugeniomarletti.extras.intent.base.String
import javax.inject.Inject
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ActivityCatalogDirectoryBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.GLContentContext
import org.valnoria.ldssa.model.db.types.ScreenSourceType
import org.valnoria.ldssa.model.db.userdata.screenhistoryitem.ScreenHistoryItem
import org.valnoria.ldssa.model.navigation.screens.ScreenHistoryExtrasCatalogDirectory
import org.valnoria.ldssa.model.repository.ScreenActivity
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.ldssa.ui.activity.NavBarInfo

class CatalogDirectoryActivity : BaseActivity(), ScreenActivity {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var screensRepository: ScreensRepository
    @Inject
    lateinit var gson: Gson

    /**
     * Lazy, so the factory injected in init is already set when the view model is first read.
     */
    private val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(CatalogDirectoryViewModel::class.java) }
    private lateinit var binding: ActivityCatalogDirectoryBinding
    /**
     * Stays empty until onCreate copies the intent extra into it, before the adapter first reads
     * it.
     */
    private var scrollToItemId: String = ""

    /**
     * The lazy adapter takes these values once, on first access in setupPager. Later changes to
     * viewModel.scrollPosition do not reach it; they are read back through getScrollPosition
     * instead.
     */
    private val adapter by lazy { CatalogDirectoryPagerAdapter(this, supportFragmentManager, screenId, languageId, viewModel.collectionId, viewModel.scrollPosition, scrollToItemId) }

    init {
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(IntentOptions) {
            viewModel.collectionId = intent.collectionId
            // On recreation the view model keeps the scroll position saved in onSaveInstanceState,
            // rather than resetting to the intent's value.
            if (savedInstanceState == null) {
                viewModel.scrollPosition = intent.scrollPosition
            }
            scrollToItemId = intent.scrollToItemId
            // Unlike scrollPosition, this is taken from the intent on every creation.
            viewModel.selectedTabIndex = intent.selectedTabIndex
        }

        viewModel.setCatalogData(languageId, viewModel.collectionId, screenId)

        setupPager()
        setupViewModelObservers()

        // Only show the Up button when there is a previous screen to return to
        launch {
            // The repository check runs on Dispatchers.Default, and the action bar is then updated
            // back in the launching context.
            val hasPreviousScreen = withContext(Dispatchers.Default) {
                screensRepository.hasPreviousScreen(this@CatalogDirectoryActivity)
            }
            supportActionBar?.setDisplayHomeAsUpEnabled(hasPreviousScreen)
        }
    }

    override fun bindContentView() {
        binding = DataBindingUtil.setContentView<ActivityCatalogDirectoryBinding>(this, R.layout.activity_catalog_directory)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    private fun setupViewModelObservers() {
        viewModel.navBarInfo.observe(this, Observer { navBarInfo: NavBarInfo? ->
            navBarInfo ?: return@Observer

            setNavigationTrail(navBarInfo.navigationTrailItems)
            setTitleSubTitle(navBarInfo.title, navBarInfo.subTitle)
        })
        // The tab strip is shown only when this event fires, and the pager then jumps to the tab
        // index taken from the intent.
        viewModel.showGeneralConferenceDirectoryEvent.observe(this, Observer {
            binding.catalogDirectoryTabLayout.visibility = View.VISIBLE
            toolbarExpand?.setStickyView(binding.catalogDirectoryTabLayout)
            binding.catalogDirectoryViewPager.currentItem = viewModel.selectedTabIndex
        })
    }

    private fun setupPager() {
        val viewPager = binding.catalogDirectoryViewPager
        viewPager.adapter = adapter
        binding.catalogDirectoryTabLayout.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Saves the chosen tab in preferences each time the user switches pages.
                prefs.lastConferenceTabIndex = position
            }
        })
    }

    override fun saveScreenHistory(): Boolean {
        return super<ScreenActivity>.saveScreenHistory()
    }

    override fun isScreenHistoryItemEqual(screenHistoryItem: ScreenHistoryItem): Boolean {
        // Only catalog-directory entries can match, and only by collection id. For example, an
        // entry for collection 42 on another tab or scroll offset still counts as equal.
        return if (screenHistoryItem.sourceType == ScreenSourceType.CATALOG_DIRECTORY) {
            val extra = screenHistoryItem.getExtras(gson, ScreenHistoryExtrasCatalogDirectory::class.java)
            extra.collectionId == viewModel.collectionId
        } else {
            false
        }
    }

    override suspend fun setCurrentScreenHistoryData(screenHistoryItem: ScreenHistoryItem) {
        coroutineScope {
            with(screenHistoryItem) {
                sourceType = ScreenSourceType.CATALOG_DIRECTORY
                title = navBarTitle
                // Stores the collection id, the current page's scroll offset and the tab index.
                // For example, collection 42 on tab 1 scrolled to 15 gives extras (42, 15, 1).
                setExtras(gson, ScreenHistoryExtrasCatalogDirectory(viewModel.collectionId, adapter.getScrollPosition(binding.catalogDirectoryViewPager.currentItem), binding.catalogDirectoryViewPager.currentItem))
            }
        }
    }

    override fun getGlContentContext(): GLContentContext {
        // Only the collection id is passed; the other fields are left empty or zero.
        return GLContentContext(viewModel.collectionId, "", 0L, "")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Captured before super so the view model holds the current page's offset when the
        // activity is recreated.
        viewModel.scrollPosition = adapter.getScrollPosition(binding.catalogDirectoryViewPager.currentItem)
        super.onSaveInstanceState(outState)
    }

    /**
     * Returns false for this screen.
     */
    override fun allowFinishOnHome(): Boolean {
        return false
    }

    override val analyticsScreenName: String
        get() = "Catalog Directory"

    /**
     * Missing extras fall back to these defaults: collection 0, scroll 0, tab 0 and an empty item
     * id.
     */
    object IntentOptions {
        var Intent.collectionId by IntentExtra.Long(defaultValue = 0L)
        var Intent.scrollPosition by IntentExtra.Int(defaultValue = 0)
        var Intent.selectedTabIndex by IntentExtra.Int(defaultValue = 0)
        var Intent.scrollToItemId by IntentExtra.String(defaultValue = "")
    }
}
