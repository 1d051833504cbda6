package org.valnoria.ldssa.ui.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import org.valnoria.ldssa.R
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.model.GLContentContext
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.repository.NavigationTrailItem
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.ui.adapter.NavigationTrailAdapter
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.mobile.ui.widget.toolbar.ToolbarExpand

/**
 * The base of the View screens of the older versions: binds the layout ([bindContentView]), sets up the
 * layout's main toolbar as the action bar, shows the title, subtitle and navigation trail, and reads the
 * screen and language the screen was started for from the intent extras "screenId" and "languageId".
 * The injected fields are filled by the subclass's `Injector.get().inject(this)`.
 */
abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var internalIntents: InternalIntents

    @Inject
    lateinit var commonMenu: CommonMenu

    @Inject
    lateinit var screensRepository: ScreensRepository

    /** The toolbar of a layout that has one (R.id.toolbarExpand), else null. */
    var toolbarExpand: ToolbarExpand? = null
        private set

    private val navigationTrailAdapter = NavigationTrailAdapter()

    val screenId: String
        get() = intent.getStringExtra(EXTRA_SCREEN_ID) ?: ""

    val languageId: Long
        get() = intent.getLongExtra(EXTRA_LANGUAGE_ID, 0L)

    /** Sets the content view, normally from the screen's binding. */
    abstract fun bindContentView()

    open fun getAnalyticsScreenName(): String? = null

    open fun getUri(): String? = null

    open fun getGlContentContext(): GLContentContext? = null

    /** Whether the toolbar's home button finishes the screen. */
    open fun allowFinishOnHome(): Boolean = true

    /** The layout's main toolbar (R.id.mainToolbar), else null. */
    val mainToolbar: Toolbar?
        get() = findViewById(R.id.mainToolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView()
        setupToolbarAndTrail()
    }

    /** Sets the layout's main toolbar as the action bar and shows the navigation trail in its list. */
    fun setupToolbarAndTrail() {
        mainToolbar?.let { toolbar ->
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        toolbarExpand = findViewById(R.id.toolbarExpand)
        findViewById<RecyclerView>(R.id.navigationTrailRecyclerView)?.let { trail ->
            trail.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            trail.adapter = navigationTrailAdapter
        }
    }

    /** Observes this LiveData for as long as the screen lives. */
    infix fun <T> LiveData<T>.observe(onChanged: (T?) -> Unit) {
        observe(this@BaseActivity) { onChanged(it) }
    }

    fun setTitleSubTitle(@StringRes titleResId: Int) {
        setTitleSubTitle(getString(titleResId))
    }

    fun setTitleSubTitle(title: String?, subTitle: String? = null) {
        val titleView = findViewById<TextView>(R.id.mainToolbarTitleTextView)
        if (titleView != null) {
            titleView.text = title
            findViewById<TextView>(R.id.mainToolbarSubTitleTextView)?.let { subTitleView ->
                subTitleView.text = subTitle
                subTitleView.visibility = if (subTitle.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        } else {
            supportActionBar?.setDisplayShowTitleEnabled(true)
            supportActionBar?.title = title
            supportActionBar?.subtitle = subTitle
        }
    }

    fun setNavigationTrail(navigationTrailItems: List<NavigationTrailItem>?) {
        navigationTrailAdapter.submitList(navigationTrailItems.orEmpty())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home && allowFinishOnHome()) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val EXTRA_SCREEN_ID = "screenId"
        const val EXTRA_LANGUAGE_ID = "languageId"
    }
}
