/*
 * Exposes the developer setting that forces the WorkManager minimum interval as state kept in this
 * view model's scope, so a settings screen can read it without collecting the repository flow
 * itself.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

/**
 * Exposes the WorkManager min-interval flag; navigation goes through the delegated ViewModelNavImpl.
 */
@HiltViewModel
class DevWorkManagerSettingsViewModel @Inject constructor(
    devSettingsRepository: DevSettingsRepository,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * stateInDefault is given viewModelScope and false, so false is the value a reader sees before
     * the repository flow supplies one.
     */
    val forceWorkManagerMinIntervalFlow = devSettingsRepository.forceWorkManagerMinIntervalFlow.stateInDefault(viewModelScope, false)
}
