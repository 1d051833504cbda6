/*
 * Switches the language for one screen and then reopens that screen's content. onCreate applies
 * the saved theme, subscribes to the view model's event, and passes the intent's language id,
 * screen id and optional uri to the view model. The view model stores the change on a background
 * thread and posts the same information back. The observer then opens either the uri or the
 * catalog root for that screen.
 */
package org.valnoria.ldssa.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import javax.inject.Inject
import me.eugeniomarletti.extras.ActivityCompanion
import me.eugeniomarletti.extras.intent.IntentExtra
import me.eugeniomarletti.extras.intent.base.Long
import me.eugeniomarletti.extras.intent.base.String
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.mobile.ui.activity.LiveDataObserverActivity
import timber.log.Timber

class LanguageChangeActivity : LiveDataObserverActivity() {
    companion object : ActivityCompanion<IntentOptions>(IntentOptions, LanguageChangeActivity::class)

    @Inject lateinit var viewModelFactoryFactory: SavedStateViewModelFactory.Factory
    @Inject lateinit var languageRepository: LanguageRepository
    @Inject lateinit var screensRepository: ScreensRepository
    @Inject lateinit var internalIntents: InternalIntents
    @Inject lateinit var prefs: Prefs

    /**
     * Injection runs at construction, so the fields are set before onCreate first touches the lazy
     * viewModel, whose factory depends on viewModelFactoryFactory.
     */
    init {
        Injector.get().inject(this)
    }

    private val viewModel: LanguageChangeViewModel by viewModels { viewModelFactoryFactory.create(this, null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTheme(prefs.appTheme.styleApp)

        // The observer is subscribed before the update is started, so the event posted at the end
        // of the update has a subscriber.
        setupViewModelObservers()

        with(IntentOptions) {
            // If extras are missing, the defaults below apply: language 0, screen "", and a null
            // uri, which later leads to the catalog root.
            viewModel.updateLanguage(languageUpdateInformation = LanguageUpdateInformation(intent.languageId, intent.uri, intent.screenId))
        }
    }

    private fun setupViewModelObservers() {
        viewModel.languageUpdatedEvent.observe(this) { languageUpdateInformation ->
            if (languageUpdateInformation != null) {
                with(languageUpdateInformation) {
                    // A non-null uri reopens that content; the three boolean flags are passed
                    // through as given.
                    if (uri != null) {
                        internalIntents.showUriActivity(this@LanguageChangeActivity, screenId, uri, true, false, true)
                    } else {
                        internalIntents.showCatalogRoot(this@LanguageChangeActivity, screenId)
                    }
                }
            } else {
                // In this branch nothing is opened, so the activity stays on screen.
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        }
    }

    object IntentOptions {
        var Intent.screenId by IntentExtra.String(defaultValue = "")
        var Intent.languageId by IntentExtra.Long(defaultValue = 0L)
        var Intent.uri by IntentExtra.String()
    }
}
