/*
 * Shows a catalog directory as a tabbed ViewPager whose pages come from CatalogPagerAdapter, built
 * from the launching intent's collection id, scroll position and target item id. onCreate installs
 * the injected fragment factory, starts the view model, wires the pager and tabs, then subscribes
 * to the view model's LiveData and one-shot event channel, which drive the title, the navigation
 * trail, the upcoming-event banner and navigation to other screens. The screen is saved to history
 * as JSON extras (collection id, selected tab, that tab's scroll position) and recognised again by
 * collection id. Dependencies are injected in the constructor, so they are set before any
 * lifecycle callback reads them.
 */
package org.valnoria.ldssa.ux.catalog

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.eugeniomarletti.extras.intent.IntentExtra
import org.valnoria.ldssa.databinding.ActivityCatalogDirectoryBinding
import org.valnoria.ldssa.download.InstallStatus
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.intent.ContentIntentParams
import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.model.GLContentContext
import org.valnoria.ldssa.model.db.types.ScreenSourceType
import org.valnoria.ldssa.model.db.userdata.screenhistoryitem.ScreenHistoryItem
import org.valnoria.ldssa.model.navigation.screens.ScreenHistoryExtrasCatalogDirectory
import org.valnoria.ldssa.model.repository.ScreenActivity
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.ldssa.util.ContentItemUtil
import org.valnoria.ldssa.ux.catalog.CatalogActivity.IntentOptions.collectionId
import org.valnoria.ldssa.ux.catalog.CatalogActivity.IntentOptions.scrollPosition
import org.valnoria.ldssa.ux.catalog.CatalogActivity.IntentOptions.scrollToItemId
import timber.log.Timber

class CatalogActivity : BaseActivity(), ScreenActivity {

    private lateinit var binding: ActivityCatalogDirectoryBinding

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    @Inject
    lateinit var viewModelFactoryFactory: SavedStateViewModelFactory.Factory

    /**
     * Created lazily on first access; the factory gets the intent extras so the saved-state view
     * model can read the same launch arguments.
     */
    internal val viewModel: CatalogViewModel by viewModels { viewModelFactoryFactory.create(this, intent.extras) }

    @Inject
    lateinit var contentItemUtil: ContentItemUtil

    @Inject
    lateinit var externalIntents: ExternalIntents

    @Inject
    lateinit var gson: Gson

    /**
     * Lazy, so the intent is read only when setupPager first assigns it; missing extras fall back
     * to 0, 0 and an empty item id.
     */
    private val adapter by lazy { CatalogPagerAdapter(this, fragmentFactory, supportFragmentManager, screenId, languageId, intent.collectionId, intent.scrollPosition, intent.scrollToItemId) }

    override fun allowFinishOnHome() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate, because fragments restored from saved state during
        // super.onCreate are rebuilt through this factory; set later, they would be created
        // without it.
        supportFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)

        viewModel.start()

        setupPager()
        setupViewModelObservers()

        // The previous-screen lookup runs on the IO dispatcher, and the result is applied back on
        // the main thread, so the Up arrow appears only when history has a screen to return to.
        lifecycleScope.launch {
            val showHomeAsUp = withContext(Dispatchers.IO) {
                screensRepository.hasPreviousScreen(this@CatalogActivity)
            }
            supportActionBar?.setDisplayHomeAsUpEnabled(showHomeAsUp)
        }
    }

    override fun bindContentView() {
        // binding is lateinit, so it must be assigned here before setupPager or any observer
        // touches it.
        binding = ActivityCatalogDirectoryBinding.inflate(layoutInflater).apply {
            setContentView(root)
            // Banner clicks are forwarded to the view model, which replies with one of the events
            // handled below.
            upcomingEventBanner.setBannerClickCallback { viewModel.bannerButtonClicked(it) }
        }
    }

    private fun setupViewModelObservers() {
        // A null navigation info is only logged, leaving the current title and trail unchanged.
        viewModel.navBarInfo.observe(
            this,
            Observer { catalogNavBarInfo ->
                catalogNavBarInfo?.let {
                    setNavigationTrail(it.navigationTrailItems)
                    setTitleSubTitle(it.title, it.subTitle)
                } ?: Timber.i("Cannot post null value to a non-null LiveData")
            }
        )
        // The banner is hidden for null and shown and filled otherwise, so clearing the LiveData
        // is enough to remove it.
        viewModel.upcomingEventUpdateLiveData.observe(
            this,
            { upcomingEventUpdateDto ->
                if (upcomingEventUpdateDto == null)
                    binding.upcomingEventBanner.visibility = View.GONE
                else {
                    binding.upcomingEventBanner.visibility = View.VISIBLE
                    binding.upcomingEventBanner.setUpcomingEvent(upcomingEventUpdateDto)
                }
            }
        )

        // true expands the app bar to reveal the banner, false collapses it; null is logged and
        // ignored.
        viewModel.showBannerLiveData.observe(
            this,
            { boolean ->
                boolean?.let {
                    binding.appBarLayout.setExpanded(it)
                } ?: Timber.i("Cannot post null value to a non-null LiveData")
            }
        )

        // Reading the channel pauses while the activity is below STARTED, so each event is
        // received once and only while the screen is visible; the loop ends when the channel is
        // closed.
        lifecycleScope.launchWhenStarted {
            for (event in viewModel.eventChannel) {
                when (event) {
                    is CatalogViewModel.Event.ShowGeneralConferenceDirectoryEvent -> {
                        // The tab strip is shown, kept pinned by the collapsing toolbar when that
                        // is present, and the pager jumps to the tab the event names.
                        binding.catalogDirectoryTabLayout.isVisible = true
                        toolbarExpand?.setStickyView(binding.catalogDirectoryTabLayout)
                        binding.catalogDirectoryViewPager.currentItem = event.selectedTabIndex
                    }
                    is CatalogViewModel.Event.WatchUpcomingEventExternally -> externalIntents.showUpcomingEvent(
                        this@CatalogActivity,
                        event.upcomingEvent,
                        event.watchLanguage
                    )
                    is CatalogViewModel.Event.ShowComeFollowMeEvent -> internalIntents.showContent(
                        this@CatalogActivity,
                        ContentIntentParams(
                            screenId,
                            languageId,
                            event.itemId,
                            event.subitemId
                        )
                    )
                    is CatalogViewModel.Event.WaitForContentDownloadEvent -> {
                        // Watches this item's install status for the activity's lifetime, and each
                        // INSTALL_SUCCESSFUL reloads the banner so it reflects the downloaded
                        // content.
                        contentItemUtil.getInstallStatusLiveData(event.itemId).observe(this@CatalogActivity, Observer { installProgress ->
                            installProgress?.let {
                                if (installProgress.status == InstallStatus.INSTALL_SUCCESSFUL)
                                    viewModel.reloadBanner()
                            } ?: Timber.i("Cannot post null value to a non-null LiveData")
                        })
                    }
                    is CatalogViewModel.Event.ShowContentUriEvent -> internalIntents.showUriActivity(
                        this@CatalogActivity,
                        screenId,
                        event.uri,
                        isEvent = true
                    )
                    is CatalogViewModel.Event.OpenFamilySearchTree -> externalIntents.openFamilySearchTree(this@CatalogActivity)
                    is CatalogViewModel.Event.PlayEventLiveStream -> internalIntents.showVideoPlayer(this@CatalogActivity, screenId, itemId = "", itemTitle = "", mediaUri = "")
                }
            }
        }
    }

    private fun setupPager() {
        val viewPager = binding.catalogDirectoryViewPager
        viewPager.adapter = adapter

        // Tabs are created from the adapter's pages and kept in sync with swipes in both
        // directions.
        binding.catalogDirectoryTabLayout.setupWithViewPager(viewPager)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Only selection matters here: the chosen tab index is persisted each time the
                // page changes, and the other two callbacks are intentionally empty.
                prefs.lastConferenceTabIndex = position
            }
        })
    }

    override fun isScreenHistoryItemEqual(screenHistoryItem: ScreenHistoryItem): Boolean {
        // An item matches only if it is a catalog directory entry for the same collection, e.g.
        // history saved with collectionId 42 matches only an activity launched with 42.
        return screenHistoryItem.sourceType == ScreenSourceType.CATALOG_DIRECTORY &&
            screenHistoryItem.getExtras(gson, ScreenHistoryExtrasCatalogDirectory::class.java).collectionId == intentCollectionId
    }

    override suspend fun setCurrentScreenHistoryData(screenHistoryItem: ScreenHistoryItem) {
        coroutineScope {
            screenHistoryItem.sourceType = ScreenSourceType.CATALOG_DIRECTORY
            screenHistoryItem.title = navBarTitle

            // The scroll position stored belongs to the currently selected tab, so restoring
            // reopens that tab at the same offset.
            screenHistoryItem.setExtras(
                gson,
                ScreenHistoryExtrasCatalogDirectory(
                    collectionId = intentCollectionId,
                    _scrollPosition = adapter.getScrollPosition(binding.catalogDirectoryViewPager.currentItem),
                    selectedTabIndex = binding.catalogDirectoryViewPager.currentItem
                )
            )
        }
    }

    override val analyticsScreenName: String
        get() = "Catalog Directory"

    override val glContentContext: GLContentContext
        get() = GLContentContext(intentCollectionId, "", 0, "")

    private val intentCollectionId: Long
        get() = intent.collectionId

    /**
     * BaseActivity and ScreenActivity both supply this member, so the ScreenActivity
     * implementation is chosen explicitly.
     */
    override fun saveScreenHistory(): Boolean = super<ScreenActivity>.saveScreenHistory()

    companion object {
        // Extra keys shared by the IntentOptions delegates below, so callers and this activity
        // read and write the same names.
        internal const val EXTRA_COLLECTION_ID = "collectionId"
        internal const val EXTRA_SELECTED_TAB_INDEX = "selectedTabIndex"
        internal const val EXTRA_SCROLL_POSITION = "scrollPosition"
        internal const val EXTRA_SCROLL_TO_ITEM_ID = "scrollToItemId"
    }

    init {
        // Runs at construction, before onCreate, so the injected fields and the viewModels factory
        // are ready before the first lifecycle callback.
        Injector.get().inject(this)
    }

    /**
     * Typed Intent extension properties that store and read these extras under the keys above,
     * returning the given defaults when an extra is missing.
     */
    object IntentOptions {
        var Intent.collectionId by IntentExtra.Long(defaultValue = 0L, name = EXTRA_COLLECTION_ID)
        var Intent.scrollPosition by IntentExtra.Int(defaultValue = 0, name = EXTRA_SCROLL_POSITION)
        var Intent.selectedTabIndex by IntentExtra.Int(defaultValue = 0, name = EXTRA_SELECTED_TAB_INDEX)
        var Intent.scrollToItemId by IntentExtra.String(defaultValue = "", name = EXTRA_SCROLL_TO_ITEM_ID)
    }

}
