/*
 * Stores a language change and tells the UI when it is done. updateLanguage runs on the IO
 * dispatcher: it records the last active screen language, updates the screen's language, and only
 * then posts the unchanged information to languageUpdatedEvent.
 */
package org.valnoria.ldssa.ui.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.mobile.livedata.SingleLiveEvent

class LanguageChangeViewModel(
    private val languageRepository: LanguageRepository,
    private val screensRepository: ScreensRepository
) : BaseViewModel<LanguageChangeViewModel.Event>() {

    val languageUpdatedEvent = SingleLiveEvent<LanguageUpdateInformation>()

    /**
     * The job runs in GlobalScope, so it is not cancelled when the view model is cleared;
     * postValue is used because this code runs off the main thread.
     */
    fun updateLanguage(languageUpdateInformation: LanguageUpdateInformation): Job =
        GlobalScope.launch(Dispatchers.IO) {
            languageRepository.setLastActiveScreenLanguageId(languageUpdateInformation.languageId)
            screensRepository.updateLanguage(languageUpdateInformation.screenId, languageUpdateInformation.languageId)
            languageUpdatedEvent.postValue(languageUpdateInformation)
        }

    sealed class Event
}
