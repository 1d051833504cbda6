/*
 * Links one screen, keyed by screenId and languageId from saved state, to its repository record.
 * initBaseActivity stores the screen's task id and language; onResume, on a background coroutine,
 * refreshes the language, marks the screen last visible and logs it to analytics. Language and
 * state writes block the calling thread until the repository finishes.
 */
package org.valnoria.ldssa.ui.activity

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.analytics.Analytics
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.repository.ScreenActivity
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel

class BaseActivityViewModel(
    private val prefs: Prefs,
    private val languageRepository: LanguageRepository,
    private val screensRepository: ScreensRepository,
    private val analytics: Analytics,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<Unit>() {

    /**
     * Construction throws IllegalArgumentException if either key is missing, so the intent must
     * supply both.
     */
    var screenId: String = savedStateHandle.get("screenId") ?: throw IllegalArgumentException("Missing screenId in intent")
        private set
    /**
     * Read as Number so that a stored Int or Long both convert.
     */
    var languageId: Long = savedStateHandle.get<Number>("languageId")?.toLong() ?: throw IllegalArgumentException("Missing languageId in intent")
        private set

    fun initBaseActivity(taskId: Long) {
        updateScreenTaskId(screenId, taskId)
        updateScreenLanguage(screenId, languageId)
    }

    fun updateScreenTaskId(screenId: String, taskId: Long) {
        screensRepository.updateScreenTaskId(screenId, taskId)
    }

    fun updateScreenLanguage(screenId: String, languageId: Long) {
        // Both writes finish, in this order, before the call returns.
        runBlocking {
            screensRepository.updateLanguage(screenId, languageId)
            languageRepository.setLastActiveScreenLanguageId(languageId)
        }
    }

    fun saveState(screenActivity: ScreenActivity) {
        runBlocking {
            screensRepository.saveScreenState(screenActivity)
        }
    }

    fun onResume(analyticsScreenName: String): Job {
        // The returned Job lets callers wait for or cancel this work.
        return GlobalScope.launch(Dispatchers.IO) {
            updateScreenLanguage(screenId, languageId)
            prefs.setLastVisibleScreenId(screenId)
            analytics.logScreen(analyticsScreenName)
        }
    }
}
