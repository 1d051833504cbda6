/*
 * Provides a search screen for picking a catalog item: text typed into the search bar is handed to
 * CatalogBrowserViewModel, which loads suggestions into a LiveData that this activity renders as a
 * list or, when empty, as an empty-state indicator. Tapping a suggestion or going back sends the
 * user to the study plan wizard, the only referring source handled. Dependencies are injected in
 * the initializer, so they exist before onCreate touches the view model. The binding is lateinit,
 * so it must already be assigned through bindContentView before onCreate runs its setup steps.
 */
package org.valnoria.ldssa.ux.catalog.browse

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import javax.inject.Inject
import me.eugeniomarletti.extras.intent.IntentExtra
import me.eugeniomarletti.extras.intent.base.Long
import me.eugeniomarletti.extras.intent.base.Serializable
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ActivityCatalogBrowserBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.ldssa.ux.search.fragments.suggestions.SearchSuggestionAdapter
import org.valnoria.mobile.ui.ext.LdsRecyclerExt
import org.valnoria.mobile.util.LdsKeyboardUtil
import timber.log.Timber

class CatalogBrowserActivity : BaseActivity() {

    private lateinit var binding: ActivityCatalogBrowserBinding

    @Inject
    lateinit var keyboardUtil: LdsKeyboardUtil

    @Inject
    lateinit var viewModelFactoryFactory: SavedStateViewModelFactory.Factory
    /**
     * The factory is only read on the first access to viewModel, which happens after the
     * init-block injection has set viewModelFactoryFactory.
     */
    private val viewModel: CatalogBrowserViewModel by viewModels { viewModelFactoryFactory.create(this, null) }

    private val searchEditText: EditText by lazy { findViewById<EditText>(R.id.searchEditText) }

    private val backImageView: ImageView by lazy { findViewById<ImageView>(R.id.backImageView) }

    private val searchSuggestionAdapter =
        SearchSuggestionAdapter().apply {
            // The listener reads viewModel when a click happens, not when the adapter is built, so
            // building the adapter as a field initializer does not touch the view model early.
            setItemClickListener { searchSuggestion ->
                when (viewModel.referringSource) {
                    ReferringSource.STUDY_PLAN_WIZARD -> {
                        // The suggestion's itemId is passed on as the catalog collection id.
                        internalIntents.showStudyPlanWizard(
                            context = this@CatalogBrowserActivity,
                            parentScreenId = screenId,
                            catalogCollectionId = searchSuggestion.itemId
                        )
                    }
                    else -> throw IllegalStateException("Unknown referring source")
                }
            }
            setItemPopulateSearchClickListener {
                binding.searchBar.setTextWithoutLiveDataUpdate(it.title)
                // Puts the cursor after the last character; a five-letter title leaves it at
                // position 5.
                searchEditText.setSelection(searchEditText.text.length)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViewModelObservers()
        setupRecyclerView()
        setupViews()

        // Fills the search bar with whatever filter text the view model already holds.
        binding.searchBar.setText(viewModel.searchFilterText)
        keyboardUtil.showKeyboardAndRequestFocus(searchEditText)
    }

    override fun onBackPressed() {
        // we want to override behavior when onBackPressed is called because we want to return to a different destination
        // than the previous activity on the activity nav stack
        when (viewModel.referringSource) {
            // Unlike a suggestion click, no catalog collection id is passed here.
            ReferringSource.STUDY_PLAN_WIZARD -> internalIntents.showStudyPlanWizard(this, screenId)
            else -> super.onBackPressed()
        }
    }

    private fun setupRecyclerView() {
        binding.searchRecyclerView.layoutManager = LinearLayoutManager(this)
        LdsRecyclerExt.hideKeyboardOnScroll(binding.searchRecyclerView, this, binding.searchRecyclerView)
        binding.searchRecyclerView.adapter = searchSuggestionAdapter
    }

    private fun setupViewModelObservers() {
        // Blank input such as "  " clears the stored filter but does not reload, so the list keeps
        // its last results; non-blank input such as "abc" is stored and then triggers a load.
        binding.searchBar.textWatcherLiveData.observe(this, Observer { text ->
            if (text != null) {
                if (text.isBlank()) {
                    viewModel.searchFilterText = ""
                } else {
                    viewModel.searchFilterText = text.toString()
                    viewModel.loadSearchSuggestionResults()
                }
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        viewModel.searchSuggestionList.observe(this, Observer { searchSuggestions ->
            if (searchSuggestions != null) {
                // The indicator and the list are never both visible: an empty result shows only
                // the indicator.
                binding.searchEmptyStateIndicator.visibility = if (searchSuggestions.isEmpty()) View.VISIBLE else View.GONE
                binding.searchRecyclerView.visibility = if (searchSuggestions.isEmpty()) View.GONE else View.VISIBLE
                searchSuggestionAdapter.setItems(searchSuggestions)
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        // These are set before onCreate pushes text into the search bar, so they are in place for
        // any load that follows from it.
        viewModel.languageId = languageId
        viewModel.screenId = screenId
    }

    override fun bindContentView() {
        binding = ActivityCatalogBrowserBinding.inflate(layoutInflater).also { binding = it }
        setContentView(binding.root)

        // Sets the empty-state texts for the referring source and throws for any source it does
        // not handle.
        updateEmptyStateIndicator()
    }

    private fun setupViews() {
        searchEditText.requestFocus()
        backImageView.setOnClickListener {
            onBackPressed()
        }
    }

    private fun updateEmptyStateIndicator() {
        when (viewModel.referringSource) {
            ReferringSource.STUDY_PLAN_WIZARD -> {
                binding.searchEmptyStateIndicator.setTitle(application.resources.getString(R.string.catalog_browser_study_plan_empty_state_title))
                binding.searchEmptyStateIndicator.setSubtitle(application.resources.getString(R.string.catalog_browser_study_plan_empty_state_message))
            }
            else -> throw IllegalStateException("Unknown referring source")
        }
    }

    override fun getAnalyticsScreenName(): String {
        return "Catalog Browser"
    }

    enum class ReferringSource {
        STUDY_PLAN_WIZARD,
    }

    object IntentOptions {
        /**
         * An intent without these extras yields screenId 0 and STUDY_PLAN_WIZARD.
         */
        var Intent.screenId by IntentExtra.Long(name = "screenId", defaultValue = 0L)
        var Intent.referringSource by IntentExtra.Serializable(ReferringSource.STUDY_PLAN_WIZARD)
    }

    companion object {
        private const val VOICE_REQUEST_CODE = 10
        private const val VOICE_PERMISSION_REQUEST = 20
    }

    init {
        // Runs during construction, before onCreate, so the @Inject fields are filled before
        // anything reads them.
        Injector.get().inject(this)
    }
}
