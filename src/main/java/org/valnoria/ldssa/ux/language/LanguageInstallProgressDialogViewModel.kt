package org.valnoria.ldssa.ux.language

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.mobile.download.RemoteAssetInstaller
import org.valnoria.mobile.livedata.SingleLiveEvent

class LanguageInstallProgressDialogViewModel(
    private val languageRepository: LanguageRepository,
    internal val catalogAssetsUtil: CatalogAssetsUtil
) : BaseViewModel<LanguageInstallProgressDialogViewModel.Event>() {
    private var languageData: LanguageInstallData? = null
    private var installJob: Job? = null

    /**
     * The catalog install reports no progress, so nothing is posted here and the dialog's bar stays
     * indeterminate.
     */
    val progressLiveData = MutableLiveData<RemoteAssetInstaller.InstallProgress>()
    /**
     * These events are posted from the IO thread, which is why every result uses postValue.
     */
    val installCompleteEvent = SingleLiveEvent<LanguageInstallData>()
    val installCancelledEvent = SingleLiveEvent<LanguageInstallData>()
    val installFailedEvent = SingleLiveEvent<LanguageInstallData>()

    var postAction: LanguageInstallPostAction = LanguageInstallPostAction.NONE

    /**
     * Runs in GlobalScope, so clearing the ViewModel does not stop the download. Only
     * cancelInstallLanguage stops it.
     */
    fun installLanguage(languageData: LanguageInstallData): Job =
        GlobalScope.launch(Dispatchers.IO) {
            // Kept so cancelInstallLanguage can report which language was cancelled. It is set
            // inside the coroutine, so a cancel before this line runs posts null.
            this@LanguageInstallProgressDialogViewModel.languageData = languageData
            downloadAndInstallCatalog(languageData)
        }.also { installJob = it }

    fun cancelInstallLanguage() {
        installJob?.cancel()
        installCancelledEvent.postValue(languageData)
    }

    private suspend fun downloadAndInstallCatalog(languageData: LanguageInstallData) {
        // With no locale for this language id, the install fails at once and nothing is
        // downloaded.
        val locale = languageRepository.getLocaleById(languageData.languageId)
        if (locale == null) {
            installFailedEvent.postValue(languageData)
            return
        }
        val success = catalogAssetsUtil.installOrUpdateCatalog(locale)
        // Nothing is posted once cancelled, because cancelInstallLanguage already posts
        // installCancelledEvent, so posting again would deliver the cancel twice.
        currentCoroutineContext().ensureActive()
        if (success) installCompleteEvent.postValue(languageData) else installFailedEvent.postValue(languageData)
    }

    sealed class Event
}
