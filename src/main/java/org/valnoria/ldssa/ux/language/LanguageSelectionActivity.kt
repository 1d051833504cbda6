/*
 * Shows a filterable list of languages and turns the view model's events into navigation, an
 * install progress dialog or a delete prompt. Injection runs at construction; onCreate then
 * installs the fragment factory, reads the source URI from the launching intent, wires the list
 * and subscribes the observers. Filter text flows from the edit text into the view model, and the
 * resulting list comes back into the adapter.
 */
package org.valnoria.ldssa.ux.language

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import me.eugeniomarletti.extras.intent.IntentExtra
import me.eugeniomarletti.extras.intent.base.String
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ActivityLanguageSelectionBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.ldssa.ux.language.LanguageSelectionActivity.IntentOptions.sourceUri
import org.valnoria.mobile.ui.ext.hideKeyboardOnScroll
import timber.log.Timber
import javax.inject.Inject

class LanguageSelectionActivity : BaseActivity() {

    @Inject
    lateinit var fragmentFactory: FragmentFactory
    @Inject
    lateinit var viewModelFactoryFactory: SavedStateViewModelFactory.Factory

    private lateinit var binding: ActivityLanguageSelectionBinding
    private val viewModel: LanguageSelectionViewModel by viewModels { viewModelFactoryFactory.create(this, null) }
    /**
     * Built on first access, which happens in setupRecyclerView during onCreate, so the view model
     * is resolved only after injection has filled its factory.
     */
    private val adapter: LanguageSelectionAdapter by lazy { LanguageSelectionAdapter(this, languageId, viewModel) }
    private var sourceUri: String? = null

    init {
        // Runs during construction, before onCreate, so both lateinit factories are set before
        // viewModels or the fragment manager use them.
        Injector.get().inject(this)
    }

    override fun bindContentView() {
        binding = ActivityLanguageSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be set before super.onCreate, because restoring state can recreate fragments such
        // as a showing install dialog, and they need this factory.
        supportFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)

        setTitleSubTitle(R.string.language)
        sourceUri = intent.sourceUri
        setupRecyclerView()
        setupViewModelObservers()
        binding.languagesListFilterEditText.setMenuButtonVisible(false)
    }

    private fun showDeletePrompt(languageItem: LanguageSelectionViewModel.LanguageItem) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.delete_language)
            .setMessage(resources.getString(R.string.delete_language_message, languageItem.title))
            .setPositiveButton(R.string.delete) { _, _ ->
                viewModel.removeLanguage(taskId, screenId, languageItem)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Observes the view model live data, taking the new values and submitting them to the
     * RecyclerView's adapter
     */
    private fun setupViewModelObservers() {
        viewModel.languageList.observe(this, Observer { nullableLanguageResultData ->
            if (nullableLanguageResultData != null) {
                binding.languagesLoadingView.visibility = View.GONE
                // The empty indicator appears only when the list is empty and the filter has
                // non-blank text. For example, an empty list with a blank filter keeps it hidden
                // while the loading view is still removed.
                val hasText = binding.languagesListFilterEditText.text.isNotBlank()
                binding.languagesEmptyIndicator.visibility =
                    if (nullableLanguageResultData.languageList.isEmpty() && hasText) View.VISIBLE else View.GONE
                adapter.submitList(nullableLanguageResultData.languageList)
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })
        binding.languagesListFilterEditText.textWatcherLiveData.observe(this, Observer { nullableCharSequence ->
            if (nullableCharSequence != null) {
                // Every text change re-filters through the view model, which posts a new
                // languageList back to the first observer.
                viewModel.setFilterText(nullableCharSequence.toString())
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })
        viewModel.theCurrentLanguageId = languageId

        viewModel.selectLanguageEvent.observe(this, Observer { nullableLanguage ->
            if (nullableLanguage != null) {
                startActivity(internalIntents.createLanguageChangeCatalogRootIntent(this, screenId, nullableLanguage.languageId, sourceUri))
                // Clears this activity and the ones below it with the same affinity, so back does
                // not return to screens still using the old language.
                finishAffinity()
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        viewModel.installLanguageEvent.observe(this, Observer { nullableLanguage ->
            if (nullableLanguage != null) {
                // A missing source URI is passed on as an empty string.
                val bundle = LanguageInstallProgressDialogFragment.newArgBundle(
                    nullableLanguage.languageId,
                    nullableLanguage.title,
                    sourceUri.orEmpty(),
                    screenId
                )
                // Created through the injected factory rather than a constructor call, so the
                // dialog can receive its dependencies; the tag names it in the fragment manager.
                val dialogFragment = fragmentFactory.instantiate(classLoader, LanguageInstallProgressDialogFragment::class.java.name) as AppCompatDialogFragment
                dialogFragment.arguments = bundle
                dialogFragment.show(supportFragmentManager, "LanguageInstallProgressDialogFragment")
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        viewModel.deleteClickedEvent.observe(this, Observer { nullableLanguage ->
            if (nullableLanguage != null) {
                showDeletePrompt(nullableLanguage)
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })
    }

    /**
     * Sets up the [RecyclerView], and attaches a [LanguageSelectionAdapter]
     */
    private fun setupRecyclerView() {
        binding.languagesRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@LanguageSelectionActivity)
            adapter = this@LanguageSelectionActivity.adapter
        }
        // Scrolling the list hides the keyboard opened for the filter field.
        binding.languagesRecyclerView.hideKeyboardOnScroll(this, binding.languagesListFilterEditText)
    }

    override fun getAnalyticsScreenName(): String {
        return "Language Selection View"
    }

    object IntentOptions {
        /**
         * Extension property backed by an intent extra; reading it yields null when the launching
         * intent did not set it.
         */
        var Intent.sourceUri: String? by IntentExtra.String()
    }
}
