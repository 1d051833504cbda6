package org.valnoria.ldssa.ux.settings

import android.app.Application
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.theme.SystemThemeManager
import org.valnoria.ldssa.util.DevModeUtil
import org.valnoria.ldssa.work.WorkScheduler

/**
 * View model of the settings screen, created by the Hilt component with these dependencies.
 * The screen's state (SettingsUiState) is not built here yet: the settings screen itself is not in
 * the sources, so what each of its callbacks opens is not known.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    internal val application: Application,
    internal val settingsRepository: SettingsRepository,
    internal val systemThemeManager: SystemThemeManager,
    internal val devSettingsRepository: DevSettingsRepository,
    internal val devModeUtil: DevModeUtil,
    internal val downloadRepository: DownloadRepository,
    internal val downloadManager: GLDownloadManager,
    internal val scheduler: WorkScheduler,
    internal val accountUtil: AccountUtil,
    internal val ioDispatcher: CoroutineDispatcher,
) : ViewModel()
