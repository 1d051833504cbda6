/*
 * Hosts a content directory in a ViewPager2 whose pages come from a ContentDirectoryPagerAdapter
 * built from this activity's intent extras. onCreate installs the injected fragment factory, wires
 * the view model's nav-bar LiveData and event channel, then attaches the adapter; only music items
 * also get a visible tab strip that remembers the last tab in prefs. Events from the view model
 * either open content or show a confirmation dialog that starts downloading all related audio. The
 * same extras feed the screen-history record, the URI and the content context this activity
 * reports.
 */
package org.valnoria.ldssa.ux.content

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import me.eugeniomarletti.extras.intent.IntentExtra
import me.eugeniomarletti.extras.intent.base.Boolean
import me.eugeniomarletti.extras.intent.base.Int
import me.eugeniomarletti.extras.intent.base.Long
import me.eugeniomarletti.extras.intent.base.String
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ContentDirectoryActivityBinding
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.intent.ContentIntentParams
import org.valnoria.ldssa.model.GLContentContext
import org.valnoria.ldssa.shared.model.db.content.relatedaudioitem.RelatedAudioItem
import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.db.types.ScreenSourceType
import org.valnoria.ldssa.model.db.userdata.screenhistoryitem.ScreenHistoryItem
import org.valnoria.ldssa.model.navigation.screens.ScreenHistoryExtrasContentDirectory
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.ScreenActivity
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.ldssa.util.RelatedAudioAvailableUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.content.ContentDirectoryActivityViewModel.Event.DownloadAllAudio
import org.valnoria.ldssa.ux.content.ContentDirectoryActivityViewModel.Event.ShowContent
import org.valnoria.mobile.ui.util.LdsDrawableUtil
import timber.log.Timber

class ContentDirectoryActivity : BaseActivity(),
    ScreenActivity {

    /**
     * Extension properties that read and write the extras under the companion keys, falling back
     * to the given defaults when an extra is missing; callers bring them into scope with
     * IntentOptions.run.
     */
    object IntentOptions {
        var Intent.collectionId: Long by IntentExtra.Long(defaultValue = 0L, name = EXTRA_COLLECTION_ID)
        var Intent.itemId: String by IntentExtra.String(defaultValue = "", name = EXTRA_ITEM_ID)
        var Intent.navCollectionId: Long by IntentExtra.Long(defaultValue = 0L, name = EXTRA_NAV_COLLECTION_ID)
        var Intent.navCollectionUri: String by IntentExtra.String(defaultValue = "", name = EXTRA_NAV_COLLECTION_URI)
        var Intent.isMusicItem: Boolean by IntentExtra.Boolean(defaultValue = false, name = EXTRA_IS_MUSIC_ITEM)
        var Intent.hasTopics: Boolean by IntentExtra.Boolean(defaultValue = false, name = EXTRA_HAS_TOPICS)
        var Intent.scrollPosition: Int by IntentExtra.Int(defaultValue = 0, name = EXTRA_SCROLL_POSITION)
    }

    @Inject
    lateinit var contentRepository: ContentRepository

    @Inject
    lateinit var downloadManager: GLDownloadManager

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var relatedAudioAvailableUtil: RelatedAudioAvailableUtil

    @Inject
    lateinit var uriUtil: UriUtil

    @Inject
    lateinit var viewModelFactoryFactory: SavedStateViewModelFactory.Factory
    /**
     * Passing intent.extras lets the saved-state view model see the same extras this activity was
     * launched with.
     */
    private val viewModel: ContentDirectoryActivityViewModel by viewModels {
        viewModelFactoryFactory.create(this, intent.extras)
    }

    private lateinit var binding: ContentDirectoryActivityBinding

    /**
     * Built lazily on first access in onCreate, so the intent is final by then; missing extras
     * arrive as the IntentOptions defaults.
     */
    internal val contentDirectoryPagerAdapter: ContentDirectoryPagerAdapter by lazy {
        IntentOptions.run {
            ContentDirectoryPagerAdapter(
                this@ContentDirectoryActivity, fragmentFactory, screenId, languageId, intent.itemId, intent.collectionId,
                intent.navCollectionId, intent.navCollectionUri, intent.scrollPosition, intent.isMusicItem, intent.hasTopics
            )
        }
    }

    /**
     * Unlike intent.itemId, this throws IllegalStateException when the extra is absent instead of
     * defaulting to an empty string.
     */
    private val extraItemId: String
        get() = checkNotNull(intent.getStringExtra(EXTRA_ITEM_ID))

    /**
     * Yields 0L when the extra is absent.
     */
    private val extraNavCollectionId: Long
        get() = intent.getLongExtra(EXTRA_NAV_COLLECTION_ID, 0L)

    /**
     * Throws IllegalStateException when the extra is absent; getUri and the history record both
     * depend on it.
     */
    private val extraNavCollectionUri: String
        get() = checkNotNull(intent.getStringExtra(EXTRA_NAV_COLLECTION_URI))

    /**
     * Created lazily and only attached for music items; each tab's label comes from the adapter's
     * base text for that position.
     */
    private val tabLayout: TabLayoutMediator by lazy {
        TabLayoutMediator(
            binding.contentDirectoryTabLayout, binding.contentDirectoryViewPager
        ) { tab, position ->
            tab.setText(contentDirectoryPagerAdapter.getTabBaseText(position))
        }
    }

    /**
     * Injection runs at construction, so every lateinit field, including the factory used by
     * viewModels, is set before onCreate.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate, which restores saved fragments and needs the injected
        // factory to construct them.
        supportFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
        setupViewModel()
        binding.contentDirectoryViewPager.adapter = contentDirectoryPagerAdapter
        // Swiping is off, so pages change only through the tabs or setCurrentItem.
        binding.contentDirectoryViewPager.isUserInputEnabled = false
        // Kept in the view model so setCurrentScreenHistoryData can record it later.
        viewModel.scrollPosition = IntentOptions.run { intent.scrollPosition }
        // Non-music directories keep the tab strip hidden and never attach the mediator.
        if (IntentOptions.run { intent.isMusicItem }) {
            setupContentDirectoryViewPager()
        }
    }

    override fun bindContentView() {
        binding = ContentDirectoryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun isScreenHistoryItemEqual(screenHistoryItem: ScreenHistoryItem): Boolean {
        return viewModel.isScreenHistoryItemEqual(screenHistoryItem)
    }

    /**
     * Fills the supplied history item in place; the title falls back to an empty string while
     * navBarInfo has no value yet.
     */
    override suspend fun setCurrentScreenHistoryData(screenHistoryItem: ScreenHistoryItem) = coroutineScope {
        screenHistoryItem.run {
            sourceType = ScreenSourceType.CONTENT_DIRECTORY
            title = viewModel.navBarInfo.value?.title.orEmpty()
            setExtras(gson, ScreenHistoryExtrasContentDirectory(extraItemId, extraNavCollectionUri, viewModel.scrollPosition))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        val menuInflater: MenuInflater = this.menuInflater
        commonMenu.inflateMenuPre(this, menu, menuInflater)
        menuInflater.inflate(R.menu.menu_content_directory, menu)
        commonMenu.inflateMenuPost(this, menu, menuInflater)

        // Visibility is decided asynchronously in lifecycleScope, so the menu returns before the
        // option's final state is known.
        menu.findItem(R.id.menu_item_download_audio)?.let { item ->
            lifecycleScope.launch {
                relatedAudioAvailableUtil.showMenuOptionIfAvailable(extraItemId, extraNavCollectionId, item)
            }
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Only asks the view model; the prompt appears later through a DownloadAllAudio event.
            R.id.menu_item_download_audio -> {
                downloadAudio()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getAnalyticsScreenName(): String? {
        return "Content Directory"
    }

    /**
     * Comes from the required nav collection URI extra, so it throws if that extra is missing.
     */
    override fun getUri(): String? {
        return extraNavCollectionUri
    }

    /**
     * Built from the item and nav collection extras; a missing item id extra throws here as well.
     */
    override fun getGlContentContext(): GLContentContext? {
        return GLContentContext(0, extraItemId, extraNavCollectionId)
    }

    private fun setupContentDirectoryViewPager() {
        toolbarExpand?.setStickyView(binding.contentDirectoryTabLayout)
        binding.contentDirectoryTabLayout.visibility = View.VISIBLE
        // Restores the last tab without animation; the page callback is registered afterwards, so
        // the restored index is not written back to prefs by this call.
        binding.contentDirectoryViewPager.setCurrentItem(prefs.lastContentDirectoryTabPosition, false)
        binding.contentDirectoryViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Remembers every selected tab so the next music directory opens on the same
                // position.
                prefs.lastContentDirectoryTabPosition = position
            }
        })

        // Attach only after the adapter is set, because TabLayoutMediator.attach throws when the
        // ViewPager2 has no adapter.
        tabLayout.attach()
    }

    private fun setupViewModel() {
        // A null value is logged rather than applied, so the trail and title keep their previous
        // contents.
        viewModel.navBarInfo.observe(this, Observer { navBarInfo ->
            navBarInfo?.let {
                setNavigationTrail(it.navigationTrailItems)
                setTitleSubTitle(it.title, it.subTitle)
            } ?: Timber.i("Cannot post null value to a non-null LiveData")
        })

        // The loop suspends whenever the activity drops below STARTED and runs until the channel
        // closes or the lifecycle scope is cancelled.
        lifecycleScope.launchWhenStarted {
            for (event in viewModel.eventChannel) {
                when (event) {
                    is DownloadAllAudio -> promptDownloadAllAudio(event.itemId, event.messageText, event.relatedAudioItems)
                    is ShowContent -> internalIntents.showContent(this@ContentDirectoryActivity,
                        ContentIntentParams(event.screenId, event.languageId, event.itemId, event.subitemId, scrollToParagraphAid = event.scrollToParagraphAid))
                }
            }
        }
    }

    private fun downloadAudio() {
        viewModel.downloadAllAudio()
    }

    /**
     * The positive button hands the item id and the full related-audio list to the download
     * manager; cancel only dismisses the dialog.
     */
    private fun promptDownloadAllAudio(itemId: String, messageText: CharSequence, relatedAudioItems: List<RelatedAudioItem>) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.download_audio)
            .setIcon(LdsDrawableUtil.tintDrawable(this, ItemMediaType.AUDIO.getDrawableResId(), R.color.secondary_text_default_material_light))
            .setMessage(messageText)
            .setPositiveButton(R.string.download) { _, _ -> downloadManager.downloadAllAudioItems(itemId, relatedAudioItems) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Keys shared by the IntentOptions delegates and the direct getExtra getters, so both read the
     * same entries.
     */
    companion object {
        const val EXTRA_COLLECTION_ID = "collectionId"
        const val EXTRA_ITEM_ID = "itemId"
        const val EXTRA_NAV_COLLECTION_ID = "navCollectionId"
        const val EXTRA_NAV_COLLECTION_URI = "navCollectionUri"
        const val EXTRA_IS_MUSIC_ITEM = "isMusicItem"
        const val EXTRA_HAS_TOPICS = "hasTopics"
        const val EXTRA_SCROLL_POSITION = "scrollPosition"
    }
}
