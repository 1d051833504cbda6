/*
 * Runs the app's start-up sequence on an IO coroutine and reports its progress and outcome to the
 * UI through LiveData fields. startup() moves through remote config, languages, feedback setup,
 * catalog, styles, fonts and tips in a fixed order, and it stops at the first step that yields a
 * StartupError. Each asset step first tries to use local data. If that fails, one of the
 * downloadAndInstall helpers fetches and installs the asset through a shared RemoteAssetInstaller.
 * At the end it schedules background work and posts either the welcome-screen event or the
 * main-app event.
 */
package org.valnoria.ldssa.ux.startup

import android.app.Application
import androidx.lifecycle.MutableLiveData
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldssa.R
import org.valnoria.ldssa.download.CheckDownloadsTask
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.prefs.model.FeedbackServerType
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.DownloadedContentRepository
import org.valnoria.ldssa.model.repository.HistoryRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.ldssa.util.CatalogUtil
import org.valnoria.ldssa.util.FontsUpdateUtil
import org.valnoria.ldssa.util.StylesUpdateUtil
import org.valnoria.ldssa.util.TipsUtil
import org.valnoria.ldssa.util.WebUtil
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.about.data.FeedbackLane
import org.valnoria.mobile.about.remoteconfig.feedback.FeedbackRemoteConfigSync
import org.valnoria.mobile.download.DownloadManagerHelper
import org.valnoria.mobile.download.RemoteAssetInstaller
import org.valnoria.mobile.livedata.EmptySingleLiveEvent
import org.valnoria.mobile.livedata.SingleLiveEvent
import org.valnoria.mobile.util.LdsStorageUtil
import org.valnoria.mobile.util.LdsTimeUtil
import timber.log.Timber

class StartupViewModel(
    downloadManagerHelper: DownloadManagerHelper,
    private val application: Application,
    private val prefs: Prefs,
    private val catalogUtil: CatalogUtil,
    private val timeUtil: LdsTimeUtil,
    private val historyRepository: HistoryRepository,
    private val tipsUtil: TipsUtil,
    private val checkDownloadsTaskProvider: Provider<CheckDownloadsTask>,
    private val glDownloadManager: GLDownloadManager,
    private val stylesUpdateUtil: StylesUpdateUtil,
    private val fontsUpdateUtil: FontsUpdateUtil,
    private val languageRepository: LanguageRepository,
    private val authenticationManager: AuthenticationManager,
    private val downloadedContentRepository: DownloadedContentRepository,
    private val workScheduler: WorkScheduler,
    private val ldsStorageUtil: LdsStorageUtil,
    private val feedbackRemoteConfigSync: FeedbackRemoteConfigSync,
    private val remoteConfig: RemoteConfig
) : BaseViewModel<StartupViewModel.Event>() {

    /**
     * Serves as the event type argument for BaseViewModel and declares no subclasses here. Screen
     * changes are signalled through the LiveData fields below.
     */
    sealed class Event

    /**
     * Carries one progress snapshot. progress counts against maxProgress, userMessage holds text
     * meant for the user, and logMessage names the step that is running.
     */
    data class StartupProgress(
        val progress: Int,
        val maxProgress: Int,
        val userMessage: String = "",
        val logMessage: String = "",
        val indeterminate: Boolean = false
    )

    /**
     * With retryAble false, onErrorMessageOKClicked closes the app instead of running startup
     * again.
     */
    data class StartupError(
        val message: String,
        val retryAble: Boolean = false
    )

    /**
     * A single installer is built from the application and the download helper. All four
     * downloadAndInstall helpers share it.
     */
    private val remoteAssetInstaller: RemoteAssetInstaller = RemoteAssetInstaller(application, downloadManagerHelper)

    // region Live Data objects
    val startupProgressLiveData: MutableLiveData<StartupProgress> = MutableLiveData()
    /**
     * Holds the error that ended a startup run. It is posted from the background coroutine, so
     * observers receive it on the main thread.
     */
    val onStartupErrorEvent: SingleLiveEvent<StartupError> = SingleLiveEvent()
    val onCloseAppEvent = EmptySingleLiveEvent()
    /**
     * Carries the tip ids from tipsUtil.getWelcomeTipIds() when the welcome screen should be
     * shown.
     */
    val onShowWelcomeScreenEvent: SingleLiveEvent<List<Long>> = SingleLiveEvent()
    val onShowMainAppEvent = EmptySingleLiveEvent()
    //endregion

    // region Background tasks
    fun startup() = viewModelScope.launch(Dispatchers.IO) {
        /**
         * Only UnsatisfiedLinkError is caught here. Any other exception leaves the coroutine
         * uncaught.
         */
        try {
            Timber.d("Startup STARTED")
            // Resets progress to 0 of TOTAL_STARTUP_PROGRESS, so a retried run starts its count
            // again.
            startupProgressLiveData.postValue(
                StartupProgress(
                    0,
                    TOTAL_STARTUP_PROGRESS
                )
            )
            val startTime = System.currentTimeMillis()

            showProgress("Init remote config")
            // initRemoteConfig catches its own exceptions and returns true in both of its
            // branches.
            if (!initRemoteConfig()) {
                onStartupErrorEvent.postValue(getStartupErrorInternetRequired())
                return@launch
            }

            showProgress("Init languages")
            if (!languageRepository.initLanguages()) {
                onStartupErrorEvent.postValue(getStartupErrorInternetRequired())
                return@launch
            }

            // This value is written to prefs on every startup, before any content is prepared.
            prefs.overrideContentFonts = WebUtil.chromeCjkRenderSlow(application)

            showProgress("Init feedback")
            // The feedback lane is always built from the PROD server type.
            val feedbackServerType = FeedbackServerType.PROD
            feedbackRemoteConfigSync.setup(
                FeedbackLane(
                    configFileUrl = feedbackServerType.configFileUrl,
                    username = feedbackServerType.username,
                    password = feedbackServerType.password
                )
            )

            showProgress("Prepare catalog")
            // The catalog is prepared for the last active screen language. The same id is passed
            // to the download when the local database cannot be opened.
            var languageId = languageRepository.getLastActiveScreenLanguageId()
            if (!catalogUtil.initCatalogDatabase(languageId)) {
                // The step's progress stays as it is, and the user sees the updating text while
                // the download runs.
                showUpdatingMessage()
                val startupError = downloadAndInstallCatalog(languageId)
                if (startupError != null) {
                    onStartupErrorEvent.postValue(startupError)
                    return@launch
                }
            }

            showProgress("Prepare styles")
            if (!stylesUpdateUtil.initStyles()) {
                showUpdatingMessage()
                val startupError = downloadAndInstallStyles()
                if (startupError != null) {
                    onStartupErrorEvent.postValue(startupError)
                    return@launch
                }
            }

            showProgress("Prepare fonts")
            if (!fontsUpdateUtil.initFonts()) {
                showUpdatingMessage()
                val startupError = downloadAndInstallFonts()
                if (startupError != null) {
                    onStartupErrorEvent.postValue(startupError)
                    return@launch
                }
            }

            showProgress("Prepare Tips")
            if (!tipsUtil.initTipsDatabase()) {
                showUpdatingMessage()
                val startupError = downloadAndInstallTips()
                if (startupError != null) {
                    onStartupErrorEvent.postValue(startupError)
                    return@launch
                }
            }

            // FTS indexing work is scheduled only when at least one downloaded item is still
            // unindexed.
            val unindexedCount = downloadedContentRepository.getCountUnindexedFts()
            if (unindexedCount > 0) {
                workScheduler.scheduleFtsIndex()
            }

            workScheduler.scheduleStudyPlanReminderAlarms()

            showProgress("History cleanup")
            historyRepository.cleanupHistory()

            showProgress("Content item download")
            // On a first run the initial content is downloaded in the background. On later runs a
            // task is taken from the provider to check existing downloads.
            if (!prefs.initialContentDownloaded) {
                glDownloadManager.downloadInitialContentInBackground()
            } else {
                checkDownloadsTaskProvider.get().check()
            }

            if (authenticationManager.isSignedIn(true)) {
                workScheduler.scheduleAnnotationSync(WorkScheduler.Delay.NONE)
            }

            // This is the tenth showProgress call in the sequence. When each call sees the value
            // posted before it, progress climbs 1, 2, ... 10 and reaches TOTAL_STARTUP_PROGRESS
            // here.
            showProgress("FINISHED")
            timeUtil.logTimeElapsedFromNow("Startup", "Startup Elapsed Time:", startTime)

            // Exactly one navigation event is posted, either the main app or the welcome screen
            // with its tip ids.
            val showWelcomeScreen = tipsUtil.shouldShowWelcomeScreen()
            if (!showWelcomeScreen) {
                onShowMainAppEvent.postCall()
            } else {
                val tipIds = tipsUtil.getWelcomeTipIds()
                onShowWelcomeScreenEvent.postValue(tipIds)
            }
        } catch (e: UnsatisfiedLinkError) {
            // The error message differs depending on whether the package is installed on an SD
            // card.
            if (ldsStorageUtil.isInstalledOnSdCard(application.packageManager, "org.valnoria.ldssa")) {
                Timber.e(e, "Gospel Library cannot run from your SD Card")
                onStartupErrorEvent.postValue(StartupError(application.getString(R.string.startup_unsupported_sdcard)))
            } else {
                Timber.e(e, "Gospel Library failed to load the database.")
                onStartupErrorEvent.postValue(StartupError(application.getString(R.string.startup_database_link_failure)))
            }
        }
    }

    /**
     * On the first successful run the config is fetched and activated immediately, and the pref is
     * set so later runs only activate what was already fetched. If the fetch throws, the pref
     * stays false and the next startup fetches again.
     */
    private fun initRemoteConfig() = try {
        if (!prefs.initialRemoteConfigComplete) {
            remoteConfig.fetchAndActivateNow()
            prefs.initialRemoteConfigComplete = true
        } else {
            remoteConfig.activate()
        }
        true
    } catch (e: Exception) {
        // The failure is logged, and true is still returned, so startup goes on with default
        // config values.
        Timber.e(e, "Failed to init remote config.... skipping and using default config values")
        true
    }

    /**
     * Returns null on success or the error to show. A missing download request turns into the
     * internet-required error before anything is downloaded.
     */
    private suspend fun downloadAndInstallCatalog(languageId: Long): StartupError? {
        val downloadRequestData = catalogUtil.getFullCatalogDownloadRequestData(languageId)
            ?: return getStartupErrorInternetRequired()

        // The install block receives the downloaded file and unpacks it as the catalog for the
        // same languageId that was requested.
        val result = remoteAssetInstaller.install(downloadRequestData.sourceUri, downloadRequestData.destinationUri, application.getString(R.string.app_name), downloadRequestData.title) {
            catalogUtil.installDownloadedCompressedCatalog(languageId, it)
        }
        // Only SUCCESS counts as done. Every other result type becomes a non-retryable
        // StartupError with the installer's message.
        return when (result.resultType) {
            RemoteAssetInstaller.InstallResultType.SUCCESS -> null
            else -> StartupError(result.message)
        }
    }

    /**
     * Follows the same pattern as the catalog helper, but the tips request and install take no
     * language id.
     */
    private suspend fun downloadAndInstallTips(): StartupError? {
        val downloadRequestData = tipsUtil.getDownloadRequestData()
            ?: return getStartupErrorInternetRequired()

        val result = remoteAssetInstaller.install(downloadRequestData.sourceUri, downloadRequestData.destinationUri, application.getString(R.string.app_name), downloadRequestData.title) {
            tipsUtil.installDownloadedCompressedTips(it)
        }
        return when (result.resultType) {
            RemoteAssetInstaller.InstallResultType.SUCCESS -> null
            else -> StartupError(result.message)
        }
    }

    private suspend fun downloadAndInstallStyles(): StartupError? {
        val downloadRequestData = stylesUpdateUtil.getDownloadRequestData()
            ?: return getStartupErrorInternetRequired()

        // The install block receives the downloaded file and hands it to stylesUpdateUtil to
        // install.
        val result = remoteAssetInstaller.install(downloadRequestData.sourceUri, downloadRequestData.destinationUri, application.getString(R.string.app_name), downloadRequestData.title) {
            stylesUpdateUtil.installDownloadedStyles(it)
        }
        return when (result.resultType) {
            RemoteAssetInstaller.InstallResultType.SUCCESS -> null
            else -> StartupError(result.message)
        }
    }

    private suspend fun downloadAndInstallFonts(): StartupError? {
        val downloadRequestData = fontsUpdateUtil.getDownloadRequestData()
            ?: return getStartupErrorInternetRequired()

        // The install block receives the downloaded file and hands it to fontsUpdateUtil to
        // install.
        val result = remoteAssetInstaller.install(downloadRequestData.sourceUri, downloadRequestData.destinationUri, application.getString(R.string.app_name), downloadRequestData.title) {
            fontsUpdateUtil.installDownloadedFonts(it)
        }
        return when (result.resultType) {
            RemoteAssetInstaller.InstallResultType.SUCCESS -> null
            else -> StartupError(result.message)
        }
    }
    // endregion

    fun onErrorMessageOKClicked(startupError: StartupError) {
        // A retryable error restarts the whole sequence from the beginning, including remote
        // config and languages.
        if (startupError.retryAble) {
            startup()
        } else {
            onCloseAppEvent.postCall()
        }
    }

    // region Utiliy methods
    private suspend fun showProgress(logMessage: String) {
        // The current value is read on the main thread, and a new snapshot one step higher is
        // posted. The step's log message replaces any previous userMessage.
        withContext(Dispatchers.Main) {
            val value = startupProgressLiveData.value
            // The first call after a reset that has not landed yet starts the count from 0 instead
            // of incrementing.
            if (value == null) {
                startupProgressLiveData.postValue(
                    StartupProgress(
                        0,
                        TOTAL_STARTUP_PROGRESS,
                        logMessage = logMessage
                    )
                )
            } else {
                startupProgressLiveData.postValue(
                    StartupProgress(
                        (value.progress + 1),
                        TOTAL_STARTUP_PROGRESS,
                        logMessage = logMessage
                    )
                )
            }
            // Logs the progress value read before the increment. For example, reading 3 logs 3
            // even though 4 is posted.
            Timber.i("Startup progress: [%d] [%s]", value?.progress, logMessage)
        }
    }

    /**
     * Returns without posting when no progress exists yet. Otherwise it keeps the current progress
     * count and clears the logMessage.
     */
    private fun showUpdatingMessage() {
        val value = startupProgressLiveData.value ?: return
        startupProgressLiveData.postValue(
            StartupProgress(
                value.progress,
                TOTAL_STARTUP_PROGRESS,
                userMessage = application.getString(R.string.updating_app)
            )
        )
    }

    /**
     * Built without retryAble, so confirming this error closes the app.
     */
    private fun getStartupErrorInternetRequired() = StartupError(application.getString(R.string.startup_internet_required))

    companion object {
        // Matches the ten showProgress calls in startup().
        const val TOTAL_STARTUP_PROGRESS = 10
    }
    // endregion
}
