/*
 * Lists the speakers or topics of a conference collection, fed by the LiveData of
 * ConferenceSubdirectoryViewModel, and opens content when a row is tapped. Dependencies are
 * injected while the activity is being constructed, so they are ready in onCreate, which then
 * wires pull-to-refresh, the list and the observers. The view model is built from the intent
 * extras described by IntentOptions. The collection, subdirectory type, scroll position, speaker
 * and topic are written into a screen history item so the screen can be recognised and recorded
 * later. A pull-to-refresh schedules work for the current language, and the spinner stops when
 * CatalogUtil reports that no update check is running.
 */
package org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import me.eugeniomarletti.extras.intent.IntentExtra
import me.eugeniomarletti.extras.intent.base.Int
import me.eugeniomarletti.extras.intent.base.Long
import me.eugeniomarletti.extras.intent.base.Serializable
import me.eugeniomarletti.extras.intent.base.String
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ActivityConferenceSubdirectoryBinding
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.intent.ContentIntentParams
import org.valnoria.ldssa.model.GLContentContext
import org.valnoria.ldssa.model.SearchOriginType
import org.valnoria.ldssa.model.db.catalog.conferencesubdirectory.ConferenceSubdirectoryItem
import org.valnoria.ldssa.model.db.types.ConferenceSubdirectoryType
import org.valnoria.ldssa.model.db.types.ScreenSourceType
import org.valnoria.ldssa.model.db.userdata.screenhistoryitem.ScreenHistoryItem
import org.valnoria.ldssa.model.navigation.screens.ScreenHistoryExtrasConferenceSubdirectory
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.ScreenActivity
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.ldssa.ui.menu.CatalogDirectoryMenu
import org.valnoria.ldssa.util.CatalogUtil
import org.valnoria.ldssa.util.ContentItemUtil
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.ui.ext.scrollPosition
import timber.log.Timber

class ConferenceSubdirectoryActivity :
    BaseActivity(),
    SwipeRefreshLayout.OnRefreshListener,
    ScreenActivity {

    private lateinit var binding: ActivityConferenceSubdirectoryBinding
    /**
     * Created on first access by the injected saved-state factory, which is handed the intent
     * extras, so the values set through IntentOptions reach the view model.
     */
    internal val viewModel: ConferenceSubdirectoryViewModel by viewModels { viewModelFactoryFactory.create(this, intent.extras) }

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var viewModelFactoryFactory: SavedStateViewModelFactory.Factory

    @Inject
    lateinit var downloadManager: GLDownloadManager

    @Inject
    lateinit var catalogDirectoryMenu: CatalogDirectoryMenu

    @Inject
    lateinit var catalogUtil: CatalogUtil

    @Inject
    lateinit var contentItemUtil: ContentItemUtil

    @Inject
    lateinit var workScheduler: WorkScheduler

    @Inject
    lateinit var downloadRepository: DownloadRepository

    /**
     * Built lazily on first use. A tap opens content using this screen's screenId and languageId
     * plus the item and subitem ids passed to the listener.
     */
    private val adapter: ConferenceSubdirectoryAdapter by lazy {
        ConferenceSubdirectoryAdapter(this).apply {
            setItemClickListener { itemId, subitemId ->
                internalIntents.showContent(this@ConferenceSubdirectoryActivity, ContentIntentParams(screenId, languageId, itemId, subitemId))
            }
        }
    }

    /**
     * Runs during construction, before onCreate and before the lazy viewModel or adapter are first
     * touched, so every lateinit field they need is already set.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate, because the fragment manager may recreate saved fragments
        // there and needs the factory to build them.
        supportFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)

        // binding is lateinit and only assigned in bindContentView, so that must have run during
        // super.onCreate before this point.
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        setupRecyclerView(adapter)

        setupViewModelObservers()
    }

    override fun bindContentView() {
        binding = ActivityConferenceSubdirectoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override val glContentContext: GLContentContext
        get() {
            // The when is exhaustive over the two subdirectory types; each maps to the matching
            // search origin.
            val searchOriginType = when (viewModel.conferenceSubdirectoryType) {
                ConferenceSubdirectoryType.TOPIC -> SearchOriginType.TOPICS
                ConferenceSubdirectoryType.SPEAKER -> SearchOriginType.SPEAKERS
            }
            // Only the origin, title, topic id and speaker id come from this screen; the four
            // leading arguments are fixed.
            return GLContentContext(0L, "", 0L, "", searchOriginType, viewModel.title, viewModel.topicId, viewModel.speakerId)
        }

    fun setupViewModelObservers() {
        viewModel.subdirectoryItemList.observe(
            this,
            Observer { itemList: List<ConferenceSubdirectoryItem>? ->
                if (itemList == null) {
                    // A null list is logged and skipped, leaving the adapter showing its previous
                    // list.
                    Timber.i("Cannot post null value to a non-null LiveData")
                    return@Observer
                }

                adapter.submitList(itemList)

                // The flag is cleared before scrolling, so the saved position is applied to the
                // first list that arrives and later updates do not jump back.
                if (viewModel.restoreScrollPosition) {
                    viewModel.restoreScrollPosition = false
                    restoreScrollPosition(viewModel.scrollPosition)
                }
            },
        )

        viewModel.navBarInfo.observe(
            this,
            Observer { navBarInfo ->
                if (navBarInfo == null) {
                    Timber.i("Cannot post null value to a non-null LiveData")
                    return@Observer
                }

                navigationTrail = navBarInfo.navigationTrailItems

                // The subtitle names the kind of subdirectory, for example the speakers string for
                // SPEAKER, under the title from the nav bar info.
                val type = when (viewModel.conferenceSubdirectoryType) {
                    ConferenceSubdirectoryType.SPEAKER -> getString(R.string.speakers)
                    ConferenceSubdirectoryType.TOPIC -> getString(R.string.topics)
                }
                setTitleSubTitle(navBarInfo.title, type)
            },
        )

        catalogUtil.checkingForUpdateLiveData.observe(this, Observer { checkingForUpdate ->
            if (checkingForUpdate == null) {
                Timber.i("Cannot post null value to a non-null LiveData")
                return@Observer
            }
            // Only false stops the spinner; true leaves it as it is, since onRefresh turns it on
            // itself.
            if (!checkingForUpdate) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        })
    }

    private fun setupRecyclerView(adapter: ConferenceSubdirectoryAdapter) {
        // Offset 0 puts the item at the top edge, e.g. position 5 shows item 5 first. The adapter
        // may still be empty here, which is why the list observer can scroll again once data
        // arrives.
        binding.conferenceSubdirectoryRecyclerView.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(this@ConferenceSubdirectoryActivity)
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(viewModel.scrollPosition, 0)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        // Menu creation is delegated with the current language and collection so the shared
        // catalog menu can build its items.
        catalogDirectoryMenu.onCreateOptionsMenu(this, menu, inflater, languageId, viewModel.collectionId)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The shared catalog menu gets the first chance; only items it does not consume fall
        // through to download, remove or the base class.
        if (catalogDirectoryMenu.onOptionsItemSelected(this, item)) {
            return true
        }

        return when (item.itemId) {
            R.id.context_menu_item_download -> {
                viewModel.downloadContentItems(this, viewModel.conferenceSubdirectoryType, languageId)
                true
            }
            R.id.context_menu_item_remove -> {
                viewModel.removeContentItems(this, viewModel.conferenceSubdirectoryType, languageId)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRefresh() {
        // The spinner is set on explicitly before scheduling; it is cleared later by the
        // checkingForUpdate observer, not here.
        binding.swipeRefreshLayout.isRefreshing = true

        workScheduler.scheduleAll(languageId)
    }

    private fun restoreScrollPosition(position: Int) {
        binding.conferenceSubdirectoryRecyclerView.apply {
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        }
    }

    override fun isScreenHistoryItemEqual(screenHistoryItem: ScreenHistoryItem): Boolean {
        // A different source type returns false without parsing extras. For this type only the
        // subdirectory type is compared, so any two speaker screens count as equal whatever their
        // collection.
        return if (screenHistoryItem.sourceType != ScreenSourceType.CONFERENCE_SUBDIRECTORY) {
            false
        } else {
            val screenHistoryExtrasConferenceSubdirectory = screenHistoryItem.getExtras(gson, ScreenHistoryExtrasConferenceSubdirectory::class.java)
            screenHistoryExtrasConferenceSubdirectory.conferenceSubdirectoryType == viewModel.conferenceSubdirectoryType
        }
    }

    override suspend fun setCurrentScreenHistoryData(screenHistoryItem: ScreenHistoryItem) = coroutineScope {
        // Switches to the main thread because it reads the RecyclerView's scroll position and view
        // model state, which belong to the UI thread.
        withContext(Dispatchers.Main) {
            screenHistoryItem.sourceType = ScreenSourceType.CONFERENCE_SUBDIRECTORY
            screenHistoryItem.title = viewModel.title

            // Arguments are positional, so their order has to stay aligned with the
            // ScreenHistoryExtrasConferenceSubdirectory constructor.
            val screenHistoryExtrasConferenceSubdirectory = ScreenHistoryExtrasConferenceSubdirectory(
                viewModel.collectionId,
                viewModel.conferenceSubdirectoryType,
                binding.conferenceSubdirectoryRecyclerView.scrollPosition,
                viewModel.speakerId,
                viewModel.topicId,
            )
            screenHistoryItem.setExtras(gson, screenHistoryExtrasConferenceSubdirectory)
        }
    }

    override val analyticsScreenName: String
        get() = "Conference Subdirectory View"

    /**
     * Extension properties that read and write extras on any Intent. When an extra is absent, ids
     * and scroll position read as 0, the type as SPEAKER and the title as an empty string.
     */
    object IntentOptions {
        var Intent.collectionId by IntentExtra.Long(defaultValue = 0L, name = EXTRA_COLLECTION_ID)
        var Intent.scrollPosition by IntentExtra.Int(defaultValue = 0, name = EXTRA_SCROLL_POSITION)

        var Intent.topicId by IntentExtra.Long(defaultValue = 0L, name = EXTRA_TOPIC_ID)
        var Intent.speakerId by IntentExtra.Long(defaultValue = 0L, name = EXTRA_SPEAKER_ID)

        var Intent.conferenceSubdirectoryType by IntentExtra.Serializable(defaultValue = ConferenceSubdirectoryType.SPEAKER, name = EXTRA_CONFERENCE_SUBDIRECTORY_TYPE)
        var Intent.title by IntentExtra.String(defaultValue = "", name = EXTRA_TITLE)
    }

    companion object {
        /**
         * Key names used by IntentOptions; the view model receives the extras under these same
         * keys.
         */
        const val EXTRA_COLLECTION_ID = "collectionId"
        const val EXTRA_SCROLL_POSITION = "scrollPosition"

        const val EXTRA_TOPIC_ID = "topicId"
        const val EXTRA_SPEAKER_ID = "speakerId"

        const val EXTRA_CONFERENCE_SUBDIRECTORY_TYPE = "conferenceSubdirectoryType"
        const val EXTRA_TITLE = "title"
    }
}
