/*
 * Downloads and installs a language's full catalog for a progress dialog. installLanguage records
 * the language, then runs the work on the IO dispatcher in GlobalScope. That work looks up
 * download request data and hands it to RemoteAssetInstaller, with callbacks that delete a partial
 * file on cancel and install the zipped catalog after download. Progress comes from the
 * installer's LiveData, and outcomes are posted as one-shot events. The CANCELED result posts
 * nothing, because the cancelled event comes only from cancelInstallLanguage.
 */
package org.valnoria.ldssa.ux.language

import android.app.Application

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.ldssa.util.CatalogUtil
import org.valnoria.mobile.download.DownloadManagerHelper
import org.valnoria.mobile.download.RemoteAssetInstaller
import org.valnoria.mobile.ext.LdsFileUtil
import org.valnoria.mobile.livedata.SingleLiveEvent

class LanguageInstallProgressDialogViewModel(
    private val application: Application,
    downloadManagerHelper: DownloadManagerHelper,
    internal val catalogUtil: CatalogUtil
) : BaseViewModel<LanguageInstallProgressDialogViewModel.Event>() {
    /**
     * Null until installLanguage is first called, and replaced on each later call.
     */
    private var languageData: LanguageInstallData? = null
    private val remoteAssetInstaller = RemoteAssetInstaller(application, downloadManagerHelper)

    /**
     * Read once at construction, so observers get whatever progress the installer posts to that
     * LiveData.
     */
    val progressLiveData: MutableLiveData<RemoteAssetInstaller.InstallProgress> = remoteAssetInstaller.installProgressLiveData
    val installCompleteEvent = SingleLiveEvent<LanguageInstallData>()
    val installCancelledEvent = SingleLiveEvent<LanguageInstallData>()
    val installFailedEvent = SingleLiveEvent<LanguageInstallData>()

    /**
     * Held here for the dialog's caller and not read anywhere in this class.
     */
    var postAction: LanguageInstallPostAction = LanguageInstallPostAction.NONE

    fun installLanguage(languageData: LanguageInstallData): Job {
        // Kept so cancelInstallLanguage can report which language was cancelled. It is set
        // on the calling thread before the coroutine starts.
        this.languageData = languageData
        return GlobalScope.launch(Dispatchers.IO) {
            downloadAndInstallCatalog(languageData)
        }
    }

    /**
     * Posts the stored languageData, which is null if installLanguage was never called.
     */
    fun cancelInstallLanguage() {
        remoteAssetInstaller.cancel()
        // postValue lets this be called from any thread.
        installCancelledEvent.postValue(languageData)
    }

    private suspend fun downloadAndInstallCatalog(languageData: LanguageInstallData) {
        val downloadRequestData = catalogUtil.getFullCatalogDownloadRequestData(languageData.languageId)
        // Without request data for the languageId, no download starts and only the failed event is
        // posted.
        if (downloadRequestData == null) {
            installFailedEvent.postValue(languageData)
            return
        }
        val sourceUri = downloadRequestData.sourceUri
        val destinationUri = downloadRequestData.destinationUri
        val title = downloadRequestData.title
        val sourceMainUri = sourceUri
        val destinationPath = destinationUri
        val subText = application.getString(R.string.app_name)
        val description = title
        val resultType = remoteAssetInstaller.install(
            sourceUri = sourceMainUri,
            destinationUri = destinationPath,
            subText = subText,
            description = description,
            cancelInstall = { localFile ->
                // remove the partially downloaded file
                if (localFile?.exists() == true) {
                    LdsFileUtil.deleteQuietly(localFile)
                }
            },
            postDownloadInstall = { localFile ->
                catalogUtil.installDownloadedCompressedCatalog(
                    languageId = languageData.languageId,
                    zipFile = localFile
                )
            }
        ).resultType
        // Only one of these events is posted per install; cancellation is reported by
        // cancelInstallLanguage instead.
        when (resultType) {
            RemoteAssetInstaller.InstallResultType.SUCCESS -> installCompleteEvent.postValue(languageData)
            RemoteAssetInstaller.InstallResultType.FAIL -> installFailedEvent.postValue(languageData)
            RemoteAssetInstaller.InstallResultType.CANCELED -> Unit
        }
    }

    sealed class Event
}
