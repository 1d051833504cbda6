/*
 * Shows app details as a list in a RecyclerView under a toolbar whose up button closes the screen.
 * Dependencies are injected when the activity is constructed, so the prefs and factory exist
 * before onCreate applies the theme and builds the view model. The view model feeds the list
 * through LiveData into the adapter. It also sends one-off events through a channel, and these
 * open an input dialog for a catalog force version whose result goes back to the view model.
 */
package org.valnoria.ldssa.ux.about.appdetails

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.Analytics
import org.valnoria.ldssa.databinding.ActivityAppDetailsBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.ui.DialogUtil
import org.valnoria.mobile.ui.activity.LiveDataObserverActivity
import org.valnoria.mobile.util.LdsKeyboardUtil
import timber.log.Timber

class AppDetailsActivity : LiveDataObserverActivity() {

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var prefs: Prefs
    @Inject lateinit var keyboardUtil: LdsKeyboardUtil
    @Inject lateinit var viewModelFactoryFactory: SavedStateViewModelFactory.Factory
    /**
     * Created on first access through the injected factory, so it must not be read before the init
     * block has run injection.
     */
    internal val viewModel by viewModels<AppDetailsViewModel> { viewModelFactoryFactory.create(this, null) }
    /**
     * Lazy, so the view model is resolved only when setupRecyclerView first attaches the adapter
     * in onCreate.
     */
    private val adapter by lazy { AppDetailsAdapter(viewModel) }
    private lateinit var binding: ActivityAppDetailsBinding

    init {
        // Runs during construction, before onCreate, so the @Inject fields are set by the time the
        // lifecycle methods read them.
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme has to be set before the layout is inflated, or the views would be built with
        // the previous theme.
        setTheme(prefs.appTheme.styleApp)
        binding = ActivityAppDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.mainToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeButtonEnabled(true)
        binding.toolbar.mainToolbarTitleTextView.setText(R.string.app_details)

        setupRecyclerView()
        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        viewModel.appDetailsListLiveData.observe(this, Observer {
            // A null emission is only logged, and the adapter keeps showing its current list.
            if (it != null) {
                adapter.submitList(it)
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })
        // The loop suspends between events and stops when the lifecycle scope is cancelled as the
        // activity is destroyed.
        lifecycleScope.launch {
            for (event in viewModel.eventChannel) {
                when (event) {
                    is AppDetailsViewModel.Event.UpdateForceVersionEvent -> {
                        val appDetailItem = event.appDetailItem
                        // A missing force version opens the dialog with an empty field.
                        val forceVersion = appDetailItem.forceVersion ?: ""
                        DialogUtil.showInputDialog(
                            this@AppDetailsActivity,
                            layoutInflater,
                            titleText = "Force Catalog Version",
                            initialText = forceVersion,
                            okCallback = { newText ->
                                viewModel.updateCatalogForceVersion(
                                    appDetailItem.languageId,
                                    appDetailItem.roleCatalogName,
                                    newText
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on each resume, not only on creation, so returning to this screen is counted
        // again.
        analytics.logScreen("App Details")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Returns true for every item, so no menu item is passed on to the superclass handling.
        return true
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }
}
