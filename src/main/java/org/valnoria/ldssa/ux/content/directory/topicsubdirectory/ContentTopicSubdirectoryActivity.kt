/*
 * The activity lists the subitems of one content topic item in a RecyclerView, as full-width rows
 * or as a grid depending on prefs.listMode. Its view model is built from the launching intent's
 * extras, and its two LiveData streams feed the adapter and the navigation bar and title. A tap on
 * a subitem opens content for the view model's itemId at that subitem. The same view model fields
 * describe the screen's content context and fill screen history entries, which are matched back to
 * this screen by itemId alone.
 */
package org.valnoria.ldssa.ux.content.directory.topicsubdirectory

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.activity.viewModels
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import me.eugeniomarletti.extras.intent.IntentExtra
import me.eugeniomarletti.extras.intent.base.Int
import me.eugeniomarletti.extras.intent.base.Long
import me.eugeniomarletti.extras.intent.base.String
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ActivityContentTopicSubdirectoryBinding
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.intent.ContentIntentParams
import org.valnoria.ldssa.model.GLContentContext
import org.valnoria.ldssa.model.SearchOriginType
import org.valnoria.ldssa.model.db.types.ScreenSourceType
import org.valnoria.ldssa.model.db.userdata.screenhistoryitem.ScreenHistoryItem
import org.valnoria.ldssa.model.navigation.screens.ScreenHistoryExtrasContentTopicSubdirectory
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.ScreenActivity
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.ldssa.ui.menu.CatalogDirectoryMenu
import org.valnoria.ldssa.work.WorkScheduler
import timber.log.Timber

class ContentTopicSubdirectoryActivity : BaseActivity(), ScreenActivity {
    private lateinit var binding: ActivityContentTopicSubdirectoryBinding

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    @Inject
    lateinit var viewModelFactoryFactory: SavedStateViewModelFactory.Factory

    @Inject
    lateinit var catalogDirectoryMenu: CatalogDirectoryMenu

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var workScheduler: WorkScheduler

    @Inject
    lateinit var downloadManager: GLDownloadManager

    @Inject
    lateinit var downloadRepository: DownloadRepository

    /**
     * The view model is created lazily on first access, and the intent extras are handed to the
     * factory together with this activity as the owner.
     */
    private val viewModel: ContentTopicSubdirectoryViewModel by viewModels { viewModelFactoryFactory.create(this, intent.extras) }

    /**
     * The adapter is lazy, so the first touch from setupRecyclerView or an observer builds it. A
     * click combines the view model's itemId with the clicked subitem id, so content opens at that
     * subitem.
     */
    private val adapter by lazy {
        ContentTopicSubdirectoryAdapter().apply {
            itemClickListener = { subitemId ->
                internalIntents.showContent(
                    this@ContentTopicSubdirectoryActivity, ContentIntentParams(
                        screenId,
                        languageId,
                        viewModel.itemId,
                        subitemId
                    )
                )
            }
        }
    }

    /**
     * Injection runs during construction, before onCreate, so every lateinit field is ready when
     * onCreate assigns the fragment factory and the view model factory is first used.
     */
    init {
        Injector.get().inject(this)
    }

    /**
     * These keys back the IntentOptions extension properties, so launching intents and this screen
     * agree on extra names.
     */
    companion object {
        const val EXTRA_COLLECTION_ID = "collectionId"
        const val EXTRA_TOPIC_ID = "topicId"
        const val EXTRA_TOPIC_NAME = "topicName"
        const val EXTRA_ITEM_ID = "itemId"
        const val EXTRA_NAV_COLLECTION_ID = "navCollectionId"
        const val EXTRA_SCROLL_POSITION = "scrollPosition"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Use the injected fragment factory to instantiate fragments
        supportFragmentManager.fragmentFactory = fragmentFactory

        // The factory is assigned before super.onCreate so that fragments restored from saved
        // state are also built by the injected factory.
        super.onCreate(savedInstanceState)

        setupViewModelObservers()

        setupRecyclerView()

        // This relies on the layout declaring a GridLayoutManager; the cast throws otherwise.
        setupRecyclerViewSpanCount(adapter)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        commonMenu.inflateMenuPre(this, menu, menuInflater)
        commonMenu.inflateMenuPost(this, menu, menuInflater)
        // Returning true keeps the inflated menu shown.
        return true
    }

    override fun bindContentView() {
        binding = ActivityContentTopicSubdirectoryBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun getAnalyticsScreenName(): String? = "Content Topics Subdirectory"
    override fun getGlContentContext(): GLContentContext? {
            // libraryCollectionId is fixed at 0 here; only the item and topic fields come from the
            // view model.
            return GLContentContext(
                libraryCollectionId = 0,
                itemId = viewModel.itemId,
                searchOriginType = SearchOriginType.CONTENT_TOPICS,
                searchOriginTitle = viewModel.topicName,
                topicId = viewModel.topicId
            )
        }

    fun setupViewModelObservers() {
        viewModel.subdirectoryItemList.observe(this, {
            if (it != null) {
                adapter.submitList(it)

                // Scroll to the right position after the list is loaded the first time
                if (viewModel.restoreScrollPosition) {
                    viewModel.restoreScrollPosition = false
                    restoreScrollPosition(viewModel.scrollPosition)
                }
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        viewModel.navBarInfo.observe(this, {
            if (it != null) {
                setNavigationTrail(it.navigationTrailItems)
                setTitleSubTitle(it.title, it.subTitle)
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })
    }

    private fun setupRecyclerView() {
        binding.contentTopicSubdirectoryRecyclerView.adapter = adapter
        // Set the padding
        if (prefs.listMode) {
            setupAsList()
        } else {
            setupAsGrid()
        }
    }

    private fun setupAsList() {
        adapter.displayList = true
        updateRecyclerPadding(0)
    }

    private fun setupAsGrid() {
        adapter.displayList = false
        updateRecyclerPadding(resources.getDimensionPixelSize(R.dimen.nav_grid_horizontal_padding))
    }

    private fun updateRecyclerPadding(horizontalPadding: Int) {
        // Only the left and right padding change; the top and bottom padding from the layout are
        // kept.
        binding.contentTopicSubdirectoryRecyclerView.setPadding(horizontalPadding, binding.contentTopicSubdirectoryRecyclerView.paddingTop, horizontalPadding, binding.contentTopicSubdirectoryRecyclerView.paddingBottom)
    }

    private fun setupRecyclerViewSpanCount(adapter: ContentTopicSubdirectoryAdapter) {
        // Set the span size lookup
        (binding.contentTopicSubdirectoryRecyclerView.layoutManager as GridLayoutManager).run {
            // The lookup reads prefs.listMode itself, matching the adapter's displayList flag set
            // from the same preference. For example, with a span count of 3, list mode gives each
            // item 3 spans, one per row, while grid mode gives each item 1 span, three per row.
            spanSizeLookup = NavSpanWithHeaderSizeLookup(this, prefs.listMode)
        }
    }

    private fun restoreScrollPosition(position: Int) {
        (binding.contentTopicSubdirectoryRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }

    override fun isScreenHistoryItemEqual(screenHistoryItem: ScreenHistoryItem): Boolean {
        // Only the source type and itemId are compared, so entries with a different topicId or
        // scroll position still count as this screen if the itemId matches.
        return if (screenHistoryItem.sourceType == ScreenSourceType.CONTENT_TOPICS_SUBDIRECTORY) {
            val extras = screenHistoryItem.getExtras(gson, ScreenHistoryExtrasContentTopicSubdirectory::class.java)
            extras.itemId == viewModel.itemId
        } else {
            false
        }
    }

    override suspend fun setCurrentScreenHistoryData(screenHistoryItem: ScreenHistoryItem): Unit = coroutineScope {
        // The history entry is written on the IO dispatcher, off the main thread.
        withContext(Dispatchers.IO) {
            // Source type, title and extras are all set on the passed entry, and the saved
            // scrollPosition is what a later restore feeds back through the intent.
            screenHistoryItem.sourceType = ScreenSourceType.CONTENT_TOPICS_SUBDIRECTORY
            screenHistoryItem.title = viewModel.topicName
            screenHistoryItem.setExtras(gson, ScreenHistoryExtrasContentTopicSubdirectory(viewModel.collectionId, viewModel.itemId, viewModel.topicId, viewModel.topicName, viewModel.navCollectionId, viewModel.scrollPosition))
        }
    }

    /**
     * These extension properties read and write intent extras under the companion keys; a launcher
     * sets them on the intent that starts this activity.
     */
    object IntentOptions {
        var Intent.collectionId: Long by IntentExtra.Long(EXTRA_COLLECTION_ID)
        var Intent.topicId: Long by IntentExtra.Long(EXTRA_TOPIC_ID)
        var Intent.topicName: String by IntentExtra.String(EXTRA_TOPIC_NAME)
        var Intent.itemId: String by IntentExtra.String(EXTRA_ITEM_ID)
        var Intent.navCollectionId: Long by IntentExtra.Long(EXTRA_NAV_COLLECTION_ID)
        var Intent.scrollPosition: Int by IntentExtra.Int(EXTRA_SCROLL_POSITION)
    }

    private inner class NavSpanWithHeaderSizeLookup(
        private val layoutManager: GridLayoutManager,
        private val displayAsList: Boolean
    ) : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            // displayAsList is fixed when the lookup is built, so every position gets the same
            // span size.
            return if (displayAsList) layoutManager.spanCount else 1
        }
    }
}
